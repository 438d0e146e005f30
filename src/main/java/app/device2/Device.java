/*
 * Models a device as a Thrift struct and hand-codes its binary layout. read walks a TProtocol
 * field by field, dispatching on field id and wire type, and decodes the nested ExInfo,
 * VersionedProperties and Route values inline. write emits the same ids through the static TField
 * descriptors. Strings, structs and the route map count as present when non-null, while the two
 * int fields keep presence in presenceFlags: the setters and read raise the flags, and write,
 * hashCode, isSameAs and toString check the extProtocolVersion flag. The copy constructor builds
 * new ExInfo and Route objects and shares the immutable strings.
 */
package app.device2;

import org.apache.commons.lang3.builder.HashCodeBuilder;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;

public final class Device implements Serializable {
   
	/**
	 * Each descriptor carries the field id that read's switch matches, so changing an id here
	 * needs the matching case in read changed as well.
	 */
	public static final TStruct STRUCT_DESC = new TStruct("Device");
	public static final TField FRIENDLY_NAME_DESC = new TField("friendlyName", TType.STRING, (short) 1);
	public static final TField UUID_DESC = new TField("uuid", TType.STRING, (short) 2);
	public static final TField DEVICE_TYPE_DESC = new TField("deviceType", TType.I32, (short) 3);
	public static final TField EX_INFO_DESC = new TField("exInfo", TType.STRUCT, (short) 4);
	public static final TField ROUTES_DESC = new TField("routes", TType.MAP, (short) 5);
	public static final TField ACCOUNT_HINT_DESC = new TField("accountHint", TType.STRING, (short) 6);
	public static final TField FAMILY_HINT_DESC = new TField("familyHint", TType.STRING, (short) 7);
	public static final TField CDS_ID_DESC = new TField("cdsId", TType.STRING, (short) 8);
	public static final TField EXT_PROTOCOL_VERSION_DESC = new TField("extProtocolVersion", TType.I32, (short) 9);

	/**
	 * Reference fields are absent when null: write skips them, and isSameAs treats two nulls as
	 * equal.
	 */
	public String friendlyName;
	public String uuid;
	/**
	 * Has no null state; write emits it every time, and isSameAs compares it directly without
	 * consulting its flag.
	 */
	public int deviceType;
	public ExInfo exInfo;
	public Map<String, Route> routes;
	public String accountHint;
	public String familyHint;
	public String cdsId;
	/**
	 * Written, hashed, compared and printed only when presenceFlags[1] is set, so a value assigned
	 * straight to this public field without setExtProtocolVersion is left out of write.
	 */
	public int extProtocolVersion;

	// isSet flags: [0] deviceType, [1] extProtocolVersion
	public final boolean[] presenceFlags;

	/** Default constructor. */
	public Device() {
		// Both flags start false, so a fresh Device writes no extProtocolVersion field until
		// setExtProtocolVersion or read raises the flag.
		presenceFlags = new boolean[2];
	}

	/** Copy constructor. */
	public Device(Device other) {
		presenceFlags = new boolean[2];
		// Copies the flags first so the presence of both ints carries over to the new instance.
		System.arraycopy(other.presenceFlags, 0, presenceFlags, 0, other.presenceFlags.length);
		if (other.friendlyName != null) {
			this.friendlyName = other.friendlyName;
		}
		if (other.uuid != null) {
			this.uuid = other.uuid;
		}
		this.deviceType = other.deviceType;
		if (other.exInfo != null) {
			// A new ExInfo is built from other's instead of sharing the reference.
			this.exInfo = new ExInfo(other.exInfo);
		}
		if (other.routes != null) {
			// Rebuilds the map with a new Route for each entry, so the two Devices share neither
			// the map nor its Route objects.
			Map<String, Route> o = new HashMap<String, Route>();
			for (Map.Entry<String, Route> e2 : other.routes.entrySet()) {
				String key = e2.getKey();
				Route val = e2.getValue();
				Route newVal = new Route(val);
				o.put(key, newVal);				
			}
			this.routes = o;
		}
		if (other.accountHint != null) {
			this.accountHint = other.accountHint;
		}
		if (other.familyHint != null) {
			this.familyHint = other.familyHint;
		}
		if (other.cdsId != null) {
			this.cdsId = other.cdsId;
		}
		this.extProtocolVersion = other.extProtocolVersion;
	}

	/**
	 * Assigning deviceType directly leaves presenceFlags[0] false; in this class only this setter
	 * and read raise it.
	 */
	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
		presenceFlags[0] = true;
	}

	/**
	 * A null map counts as zero routes, so callers need no null check.
	 */
	public int getRoutesSize() {
		return (this.routes == null) ? 0 : this.routes.size();
	}

	/**
	 * Creates the map on the first add. An existing key is overwritten, so the map holds one Route
	 * per key. Note the argument order: Route first, then key.
	 */
	public void addToRoutes(Route inp, String key) {
	   if (this.routes == null) {
		   this.routes = new HashMap<String, Route>();
	   }
	   this.routes.put(key, inp);
	}

	/**
	 * Raising presenceFlags[1] is what makes write, hashCode, isSameAs and toString include the
	 * value; for example, setExtProtocolVersion(0) still writes field 9 with the value 0.
	 */
	public void setExtProtocolVersion(int extProtocolVersion) {
		this.extProtocolVersion = extProtocolVersion;
		presenceFlags[1] = true;
	}

	// Wire type codes: 0 = stop, 6 = i16, 8 = i32, 11 = string, 12 = struct, 13 = map.
	// Nested ExInfo, VersionedProperties and Route structs are decoded in place.
	public void read(TProtocol iprot) throws TException {
		TField field;
		iprot.readStructBegin();
		// Exits only on a stop field; the update clause closes each field with readFieldEnd before
		// the next readFieldBegin.
		for (; true; iprot.readFieldEnd()) {
			field = iprot.readFieldBegin();
			if (field.type == 0) {
				break;
			}
			// Each case reads only when the wire type matches the expected one. A mismatched type
			// or an unknown id is skipped with TProtocolUtil.skip, so the matching member keeps
			// its prior value and decoding goes on instead of failing.
			switch (field.id) {
				case 1:
					if (field.type == 11) {
						this.friendlyName = iprot.readString();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}

					break;
				case 2:
					if (field.type == 11) {
						this.uuid = iprot.readString();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 3:
					if (field.type == 8) {
						this.deviceType = iprot.readI32();
						// The flag is raised only after a successful i32 read; a skipped field 3
						// leaves both deviceType and the flag unchanged.
						presenceFlags[0] = true;
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 4:
					if (field.type == 12) {
						// exInfo is assigned before its fields are read, so if decoding throws
						// partway, this Device keeps a partly filled ExInfo.
						ExInfo o = new ExInfo();
						this.exInfo = o;
						iprot.readStructBegin();
						// Uses the same stop-terminated loop as the outer struct. ExInfo ids 1 to
						// 6 are strings and id 7 is a nested struct.
						for (; true; iprot.readFieldEnd()) {
							TField exField = iprot.readFieldBegin();
							if (exField.type == 0) {
								break;
							}
							switch (exField.id) {
								case 1:
									if (exField.type == 11) {
										o.manufacturer = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 2:
									if (exField.type == 11) {
										o.model = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 3:
									if (exField.type == 11) {
										o.modelVersion = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 4:
									if (exField.type == 11) {
										o.osName = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 5:
									if (exField.type == 11) {
										o.osVersion = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 6:
									if (exField.type == 11) {
										o.serialNumber = iprot.readString();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								case 7:
									if (exField.type == 12) {
										// VersionedProperties is decoded inline: id 1 is an i16
										// version that raises its flag, and id 2 is a
										// string-to-string map.
										VersionedProperties props = new VersionedProperties();
										o.properties = props;
										iprot.readStructBegin();
										for (; true; iprot.readFieldEnd()) {
											TField propsField = iprot.readFieldBegin();
											if (propsField.type == 0) {
												break;
											}
											switch (propsField.id) {
												case 1:
													if (propsField.type == 6) {
														props.version = iprot.readI16();
														props.presenceFlags[0] = true;
													}
													else {
														TProtocolUtil.skip(iprot, propsField.type);
													}
													break;
												case 2:
													if (propsField.type == 13) {
														TMap propsMap = iprot.readMapBegin();
														// A new map replaces any earlier one. Each entry is
														// read as a key string followed by a value string,
														// and a repeated key keeps the later value.
														props.properties = new HashMap<>();
														for (int i2 = 0; i2 < propsMap.size; i2++) {
															String propKey = iprot.readString();
															String propValue = iprot.readString();
															props.properties.put(propKey, propValue);
														}
														iprot.readMapEnd();
													}
													else {
														TProtocolUtil.skip(iprot, propsField.type);
													}
													break;
												default:
													TProtocolUtil.skip(iprot, propsField.type);
											}
										}
										iprot.readStructEnd();
									}
									else {
										TProtocolUtil.skip(iprot, exField.type);
									}
									break;
								default:
									TProtocolUtil.skip(iprot, exField.type);
							}
						}
						iprot.readStructEnd();
					}
					else {
						// A field 4 of any other type is skipped whole, leaving an earlier exInfo
						// as it was.
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 5:
					if (field.type == 13) {
						// routes is replaced, not merged, so entries added before read are lost.
						// map.size sets how many pairs are read; for example, size 2 reads key,
						// struct, key, struct.
						TMap map = iprot.readMapBegin();
						this.routes = new HashMap<String, Route>();
						String key;
						for (int i1 = 0; i1 < map.size; i1++) {
							key = iprot.readString();
							// Route ids 1 to 4 are strings, and ids 5 and 6 are i32 ports whose
							// presence goes into the Route's flags [0] and [1].
							Route val = new Route();
							iprot.readStructBegin();
							for (; true; iprot.readFieldEnd()) {
								TField routeField = iprot.readFieldBegin();
								if (routeField.type == 0) {
									break;
								}
								switch (routeField.id) {
									case 1:
										if (routeField.type == 11) {
											val.hostAddress = iprot.readString();
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 2:
										if (routeField.type == 11) {
											val.alternateHostAddress = iprot.readString();
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 3:
										if (routeField.type == 11) {
											val.hardwareAddress = iprot.readString();
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 4:
										if (routeField.type == 11) {
											val.uri = iprot.readString();
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 5:
										if (routeField.type == 8) {
											val.port = iprot.readI32();
											val.presenceFlags[0] = true;
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									case 6:
										if (routeField.type == 8) {
											val.securePort = iprot.readI32();
											val.presenceFlags[1] = true;
										}
										else {
											TProtocolUtil.skip(iprot, routeField.type);
										}
										break;
									default:
										TProtocolUtil.skip(iprot, routeField.type);
								}
							}
							iprot.readStructEnd();
							// The put happens after readStructEnd, so only a fully decoded Route
							// is stored under its key.
							this.routes.put(key, val);
						}
						iprot.readMapEnd();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 6:
					if (field.type == 11) {
						this.accountHint = iprot.readString();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 7:
					if (field.type == 11) {
						this.familyHint = iprot.readString();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 8:
					if (field.type == 11) {
						this.cdsId = iprot.readString();
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				case 9:
					if (field.type == 8) {
						this.extProtocolVersion = iprot.readI32();
						presenceFlags[1] = true;
					}
					else {
						TProtocolUtil.skip(iprot, field.type);
					}
					break;
				default:
					TProtocolUtil.skip(iprot, field.type);
			}
		}
		// Consumes the struct end after the stop field, which keeps an enclosing reader aligned on
		// the stream.
		iprot.readStructEnd();
	}

	/**
	 * Fields go out in id order, 1 through 9. Null references and an unflagged extProtocolVersion
	 * are left out, while deviceType is written unconditionally. Each nested struct ends with
	 * writeFieldStop before writeStructEnd, which is what lets read's loops terminate.
	 */
	public void write(TProtocol oprot) throws TException {
		oprot.writeStructBegin(STRUCT_DESC);
		if (this.friendlyName != null) {
			oprot.writeFieldBegin(FRIENDLY_NAME_DESC);
			oprot.writeString(this.friendlyName);
			oprot.writeFieldEnd();
		}
		if (this.uuid != null) {
			oprot.writeFieldBegin(UUID_DESC);
			oprot.writeString(this.uuid);
			oprot.writeFieldEnd();
		}
		oprot.writeFieldBegin(DEVICE_TYPE_DESC);
		oprot.writeI32(this.deviceType);
		oprot.writeFieldEnd();
		if (this.exInfo != null) {
			oprot.writeFieldBegin(EX_INFO_DESC);
			ExInfo info = this.exInfo;
			oprot.writeStructBegin(ExInfo.STRUCT_DESC);
			if (info.manufacturer != null) {
				oprot.writeFieldBegin(ExInfo.MANUFACTURER_DESC);
				oprot.writeString(info.manufacturer);
				oprot.writeFieldEnd();
			}
			if (info.model != null) {
				oprot.writeFieldBegin(ExInfo.MODEL_DESC);
				oprot.writeString(info.model);
				oprot.writeFieldEnd();
			}
			if (info.modelVersion != null) {
				oprot.writeFieldBegin(ExInfo.MODEL_VERSION_DESC);
				oprot.writeString(info.modelVersion);
				oprot.writeFieldEnd();
			}
			if (info.osName != null) {
				oprot.writeFieldBegin(ExInfo.OS_NAME_DESC);
				oprot.writeString(info.osName);
				oprot.writeFieldEnd();
			}
			if (info.osVersion != null) {
				oprot.writeFieldBegin(ExInfo.OS_VERSION_DESC);
				oprot.writeString(info.osVersion);
				oprot.writeFieldEnd();
			}
			if (info.serialNumber != null) {
				oprot.writeFieldBegin(ExInfo.SERIAL_NUMBER_DESC);
				oprot.writeString(info.serialNumber);
				oprot.writeFieldEnd();
			}
			if (info.properties != null) {
				oprot.writeFieldBegin(ExInfo.PROPERTIES_DESC);
				VersionedProperties props = info.properties;
				oprot.writeStructBegin(VersionedProperties.STRUCT_DESC);
				// version is written whether or not its flag is set, unlike the Route ports below.
				oprot.writeFieldBegin(VersionedProperties.VERSION_DESC);
				oprot.writeI16(props.version);
				oprot.writeFieldEnd();
				if (props.properties != null) {
					oprot.writeFieldBegin(VersionedProperties.PROPERTIES_DESC);
					// The map header carries key type, value type and entry count; read uses the
					// count as its loop bound, so it must equal the entries written.
					oprot.writeMapBegin(new TMap(TType.STRING, TType.STRING, props.properties.size()));
					for (Map.Entry<String, String> entry : props.properties.entrySet()) {
						oprot.writeString(entry.getKey());
						oprot.writeString(entry.getValue());
					}
					oprot.writeMapEnd();
					oprot.writeFieldEnd();
				}
				oprot.writeFieldStop();
				oprot.writeStructEnd();
				oprot.writeFieldEnd();
			}
			oprot.writeFieldStop();
			oprot.writeStructEnd();
			oprot.writeFieldEnd();
		}
		if (this.routes != null) {
			oprot.writeFieldBegin(ROUTES_DESC);
			// The header declares string keys and struct values, matching the key-then-Route order
			// that read expects.
			oprot.writeMapBegin(new TMap(TType.STRING, TType.STRUCT, this.routes.size()));
			for (Map.Entry<String, Route> e2 : this.routes.entrySet()) {
				oprot.writeString(e2.getKey());
				Route route = e2.getValue();
				oprot.writeStructBegin(Route.STRUCT_DESC);
				if (route.hostAddress != null) {
					oprot.writeFieldBegin(Route.HOST_ADDRESS_DESC);
					oprot.writeString(route.hostAddress);
					oprot.writeFieldEnd();
				}
				if (route.alternateHostAddress != null) {
					oprot.writeFieldBegin(Route.ALTERNATE_HOST_ADDRESS_DESC);
					oprot.writeString(route.alternateHostAddress);
					oprot.writeFieldEnd();
				}
				if (route.hardwareAddress != null) {
					oprot.writeFieldBegin(Route.HARDWARE_ADDRESS_DESC);
					oprot.writeString(route.hardwareAddress);
					oprot.writeFieldEnd();
				}
				if (route.uri != null) {
					oprot.writeFieldBegin(Route.URI_DESC);
					oprot.writeString(route.uri);
					oprot.writeFieldEnd();
				}
				// Ports follow the Route's own presence flags, so a Route whose port was never set
				// writes no port field.
				boolean[] routeFlags = route.presenceFlags;
				if (routeFlags[0]) {
					oprot.writeFieldBegin(Route.PORT_DESC);
					oprot.writeI32(route.port);
					oprot.writeFieldEnd();
				}
				if (routeFlags[1]) {
					oprot.writeFieldBegin(Route.SECURE_PORT_DESC);
					oprot.writeI32(route.securePort);
					oprot.writeFieldEnd();
				}
				oprot.writeFieldStop();
				oprot.writeStructEnd();
			}
			oprot.writeMapEnd();
			oprot.writeFieldEnd();
		}
		if (this.accountHint != null) {
			oprot.writeFieldBegin(ACCOUNT_HINT_DESC);
			oprot.writeString(this.accountHint);
			oprot.writeFieldEnd();
		}
		if (this.familyHint != null) {
			oprot.writeFieldBegin(FAMILY_HINT_DESC);
			oprot.writeString(this.familyHint);
			oprot.writeFieldEnd();
		}
		if (this.cdsId != null) {
			oprot.writeFieldBegin(CDS_ID_DESC);
			oprot.writeString(this.cdsId);
			oprot.writeFieldEnd();
		}
		if (presenceFlags[1]) {
			oprot.writeFieldBegin(EXT_PROTOCOL_VERSION_DESC);
			oprot.writeI32(this.extProtocolVersion);
			oprot.writeFieldEnd();
		}
		// The stop field marks the end of Device's fields for read's outer loop.
		oprot.writeFieldStop();
		oprot.writeStructEnd();
	}

	  @Override
	  public int hashCode() {
		  // A presence boolean precedes each optional value, so a null field and a set field feed
		  // different inputs. The extProtocolVersion value is mixed in only when its flag is set,
		  // mirroring isSameAs.
		  HashCodeBuilder builder = new HashCodeBuilder();
		  builder.append(friendlyName != null);
		  if (friendlyName != null) {
			  builder.append(friendlyName);
		  }
		  builder.append(uuid != null);
		  if (uuid != null) {
			  builder.append(uuid);
		  }
		  // deviceType has no null state, so its presence marker is the constant true.
		  builder.append(true);
		  builder.append(deviceType);
		  builder.append(exInfo != null);
		  if (exInfo != null) {
			  builder.append(exInfo);
		  }
		  builder.append(routes != null);
		  if (routes != null) {
			  builder.append(routes);
		  }
		  builder.append(accountHint != null);
		  if (accountHint != null) {
			  builder.append(accountHint);
		  }
		  builder.append(familyHint != null);
		  if (familyHint != null) {
			  builder.append(familyHint);
		  }
		  builder.append(cdsId != null);
		  if (cdsId != null) {
			  builder.append(cdsId);
		  }
		  builder.append(presenceFlags[1]);
		  if (presenceFlags[1]) {
			  builder.append(extProtocolVersion);
		  }
		  return builder.toHashCode();
	  }

	  /**
	   * Returns false at the first difference. References must be both null or both non-null and
	   * equal, and extProtocolVersion uses its flag as presence. exInfo is compared through
	   * ExInfo.isSameAs and routes through Map.equals, which relies on Route's equals.
	   */
	  public boolean isSameAs(Device other) {
		  if (other == null) {
			  return false;
		  }
		  boolean this_present_friendlyName = this.friendlyName != null;
		  boolean that_present_friendlyName = other.friendlyName != null;
		  if (this_present_friendlyName || that_present_friendlyName) {
			  if (!(this_present_friendlyName && that_present_friendlyName)) {
				  return false;
			  }
			  if (!this.friendlyName.equals(other.friendlyName)) {
				  return false;
			  }
		  }

		  boolean this_present_uuid = this.uuid != null;
		  boolean that_present_uuid = other.uuid != null;
		  if (this_present_uuid || that_present_uuid) {
			  if (!(this_present_uuid && that_present_uuid)) {
				  return false;
			  }
			  if (!this.uuid.equals(other.uuid)) {
				  return false;
			  }
		  }

		  // Compared regardless of presenceFlags[0], so an unset deviceType equals any other whose
		  // value is 0.
		  if (this.deviceType != other.deviceType) {
			  return false;
		  }

		  boolean this_present_exInfo = this.exInfo != null;
		  boolean that_present_exInfo = other.exInfo != null;
		  if (this_present_exInfo || that_present_exInfo) {
			  if (!(this_present_exInfo && that_present_exInfo)) {
				  return false;
			  }
			  if (!this.exInfo.isSameAs(other.exInfo)) {
				  return false;
			  }
		  }

		  boolean this_present_routes = this.routes != null;
		  boolean that_present_routes = other.routes != null;
		  if (this_present_routes || that_present_routes) {
			  if (!(this_present_routes && that_present_routes)) {
				  return false;
			  }
			  if (!this.routes.equals(other.routes)) {
				  return false;
			  }
		  }

		  boolean this_present_accountHint = this.accountHint != null;
		  boolean that_present_accountHint = other.accountHint != null;
		  if (this_present_accountHint || that_present_accountHint) {
			  if (!(this_present_accountHint && that_present_accountHint)) {
				  return false;
			  }
			  if (!this.accountHint.equals(other.accountHint)) {
				  return false;
			  }
		  }

	      boolean this_present_familyHint = this.familyHint != null;
	      boolean that_present_familyHint = other.familyHint != null;
	      if (this_present_familyHint || that_present_familyHint) {
	         if (!(this_present_familyHint && that_present_familyHint)) {
	            return false;
	         }
	         if (!this.familyHint.equals(other.familyHint)) {
	           return false;
	         }
	      }
	      
		  boolean this_present_cdsId = this.cdsId != null;
		  boolean that_present_cdsId = other.cdsId != null;
		  if (this_present_cdsId || that_present_cdsId) {
			  if (!(this_present_cdsId && that_present_cdsId)) {
				  return false;
			  }
			  if (!this.cdsId.equals(other.cdsId)) {
				  return false;
			  }
		  }

		  // Values are ignored when neither side is flagged; for example, 3 and 7, both unflagged,
		  // still match.
		  boolean this_present_extProtocolVersion = this.presenceFlags[1];
		  boolean that_present_extProtocolVersion = other.presenceFlags[1];
		  if (this_present_extProtocolVersion || that_present_extProtocolVersion) {
			  if (!(this_present_extProtocolVersion && that_present_extProtocolVersion)) {
				  return false;
			  }
			  if (this.extProtocolVersion != other.extProtocolVersion) {
				  return false;
			  }
		  }

		  return true;
	  }

	  @Override
	  public boolean equals(Object that) {
		  if (that == null) {
			  return false;
		  }
		  if (that instanceof Device) {
			  return this.isSameAs((Device)that);
		  }
		  return false;
	  }

	  @Override
	  public String toString() {
		  StringBuffer sb = new StringBuffer("Device(");
		  sb.append("friendlyName:");
		  if (this.friendlyName == null) {
			  sb.append("null");
		  } else {
			  sb.append(this.friendlyName);
		  }
		  sb.append(", ");
		  sb.append("uuid:");
		  if (this.uuid == null) {
			  sb.append("null");
		  } else {
			  sb.append(this.uuid);
		  }
		  sb.append(", ");
		  sb.append("deviceType:");
		  sb.append(this.deviceType);
		  if (this.exInfo != null) {
			  sb.append(", ");
			  sb.append("exInfo:");
			  if (this.exInfo == null) {
				  sb.append("null");
			  } else {
				  sb.append(this.exInfo);
			  }
		  }
		  if (this.routes != null) {
			  sb.append(", ");
			  sb.append("routes:");
			  if (this.routes == null) {
				  sb.append("null");
			  } else {
				  sb.append(this.routes);
			  }
		  }
		  if (this.accountHint != null) {
			  sb.append(", ");
			  sb.append("accountHint:");
			  if (this.accountHint == null) {
				  sb.append("null");
			  } else {
				  sb.append(this.accountHint);
			  }
		  }
		  if (this.familyHint != null){
			  sb.append(", ");
			  sb.append("familyHint:");
			  if(this.familyHint == null) {
				  sb.append("null");
			  } else {
				  sb.append(this.familyHint);
			  }
		  }
		  if (this.cdsId != null) {
			  sb.append(", ");
			  sb.append("cdsId:");
			  if (this.cdsId == null) {
				  sb.append("null");
			  } else {
				  sb.append(this.cdsId);
			  }
		  }
		  // Only a flagged extProtocolVersion is printed, matching write.
		  if (this.presenceFlags[1]) {
			  sb.append(", ");
			  sb.append("extProtocolVersion:");
			  sb.append(this.extProtocolVersion);
		  }
		  sb.append(")");
		  return sb.toString();
	  }
}
