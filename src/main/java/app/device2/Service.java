package app.device2;

import java.io.Serializable;
import java.util.Objects;

/**
 * Thrift struct describing a service; services are told apart by serviceId.
 */
public final class Service implements Serializable {

	public String serviceId;

	@Override
	public boolean equals(Object that) {
		return that instanceof Service && Objects.equals(serviceId, ((Service) that).serviceId);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(serviceId);
	}
}
