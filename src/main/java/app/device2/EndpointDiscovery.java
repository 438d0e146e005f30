package app.device2;

/**
 * The endpoint discovery service's Thrift interface ("amzn.endpoint"); EndpointDiscoveryService
 * implements it with its own public methods.
 */
public interface EndpointDiscovery {
}
