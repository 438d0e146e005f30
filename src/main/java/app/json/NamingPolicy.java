/*
 * Lists five naming policies; no behaviour is attached to them here.
 */
package app.json;

public enum NamingPolicy
{
	NO_POLICY,

	IDENTITY,

	CAMEL_CASE,

	PASCAL_CASE,

	LOWER_CASE_WITH_UNDERSCORES
}
