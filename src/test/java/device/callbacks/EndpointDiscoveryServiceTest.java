/*
 * Tests EndpointDiscoveryService and CallbackConnectionCache over real loopback sockets. setUp
 * opens a ServerSocket, serves each accepted connection on its own thread and makes it the phone's
 * inet route, so callbacks sent to the subscriber arrive in the calls queue, which tests poll with
 * a 5 s limit. Devices are added to the registrar through ServiceAddedCallback before subscribing.
 * The last two tests hold a lock by hand to force one thread to block while another runs; they
 * pass only if both threads end.
 */
package device.callbacks;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.BooleanSupplier;

import org.apache.thrift.TException;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TList;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TSocket;
import org.apache.thrift.transport.TTransportException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.device2.Device;
import app.device2.DeviceCallback;
import app.device2.DeviceDescriptors;
import app.device2.DiscoveryListener;
import app.device2.Route;
import app.device2.Service;
import app.device2.ServiceDescriptor;
import app.device2.ServiceMatch;
import app.search.SearchFilter;
import platform.ServiceContainer;
import util.ClientConnector;

/**
 * The subscriber's discovery listener is a Thrift server on the phone's inet route; each call it
 * gets is queued as its method name and the uuids of the devices it names.
 */
@RunWith(RobolectricTestRunner.class)
public class EndpointDiscoveryServiceTest {

	/**
	 * Written by the server threads and read by the test thread, so a blocking queue passes each
	 * call across.
	 */
	private final BlockingQueue<String> calls = new LinkedBlockingQueue<String>();
	/**
	 * One descriptor shared by every TV device added, so a "tv.player" filter matches all of them.
	 */
	private final ServiceDescriptor player = new ServiceDescriptor("tv.player", 0, (short) 1);
	private ServerSocket listener;
	private DiscoveryManager registrar;
	private CallbackConnectionCache cache;
	private EndpointDiscoveryService discovery;
	private DeviceCallback callback;
	/**
	 * Read on the server threads and set by the test thread, hence volatile; it is the boolean
	 * each reply carries.
	 */
	private volatile boolean answer = true;

	@Before
	public void setUp() throws Exception {
		// Port 0 picks a free port on loopback; that port becomes the phone's route below.
		listener = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
		// Accepts until tearDown closes the listener, which makes accept throw and ends the loop.
		Thread acceptor = new Thread(() -> {
			try {
				while (true) {
					Socket socket = listener.accept();
					new Thread(() -> serve(socket)).start();
				}
			} catch (Exception closed) {
			}
		});
		// A daemon thread, so a leftover acceptor cannot keep the JVM running.
		acceptor.setDaemon(true);
		acceptor.start();
		// A fresh container per test, so registered services and the local device do not carry
		// over.
		ServiceContainer.instance = new ServiceContainer();
		// Because the phone's route is this listener, callbacks addressed to the local device
		// reach serve.
		ServiceContainer.get().localDevice = device("phone", listener.getLocalPort());
		registrar = ServiceContainer.get().getDiscovery();
		// The cache only connects callbacks for the DiscoveryListener interface.
		cache = new CallbackConnectionCache(new Class<?>[] {DiscoveryListener.class});
		discovery = new EndpointDiscoveryService(registrar, cache);
		Service listenerService = new Service();
		listenerService.serviceId = "app.listener";
		// The subscriber is "app.listener" on the phone; this id is what getRegisteredServices
		// reports.
		callback = new DeviceCallback(listenerService, ServiceContainer.get().localDevice);
	}

	@After
	public void tearDown() throws Exception {
		listener.close();
		// A TimedSearch filter can start this timer, and it would outlive the test if not
		// cancelled.
		if (discovery.searchTimer != null) {
			discovery.searchTimer.cancel();
		}
	}

	@Test
	public void subscribeRefreshAndUnsubscribeReachTheSubscribersCallback() throws Exception {
		new ServiceAddedCallback(device("tv1", 4070), player, "player").onSuccess(registrar);
		HashMap<String, String> filter = new HashMap<String, String>();
		filter.put("Target", "tv.player");
		filter.put("TimedSearch", "true");

		// Subscribing sends the current matches at once, so the first call names only tv1.
		discovery.subscribe(filter, callback);
		assertEquals("onServicesUpdated tv1", calls.poll(5, SECONDS));

		new ServiceAddedCallback(device("tv2", 4070), player, "player").onSuccess(registrar);
		// While subscribed, refresh returns true and sends the whole current list: "tv1 tv2".
		assertTrue(discovery.refresh(filter, callback));
		assertEquals("onServicesUpdated tv1 tv2", calls.poll(5, SECONDS));

		discovery.unsubscribe(new SearchFilter(filter), callback);
		// Unsubscribing closes the callback's connection; serve queues "closed" because that
		// connection had carried a call.
		assertEquals("closed", calls.poll(5, SECONDS));
		assertTrue(cache.getRegisteredServices().isEmpty());
		// After unsubscribing the callback is unknown, so refresh returns false and sends nothing.
		assertFalse(discovery.refresh(filter, callback));
	}

	@Test
	public void discoverableCallbacksReachTheRegistrar() throws Exception {
		NetworkService transport = new NetworkService("inet", "icinet");
		new DiscoverableAddCallback(transport).onSuccess(registrar);
		new DiscoverableUpdateCallback(transport).onSuccess(registrar);
		// Adding and then updating the same transport leaves its name listed once.
		assertEquals(Arrays.asList("icinet"), registrar.discoverables);
	}

	@Test
	public void aRetryThatSucceedsKeepsTheCallback() throws Exception {
		// The client this factory makes fails every call with NOT_OPEN, as if its connection had
		// dropped. The test expects the invoker still to reach the server and the callback to stay
		// registered.
		cache.addCallbackConnection(callback, new DiscoveryListener.Client.Factory() {
			@Override
			public DiscoveryListener.Client getClient(TProtocol protocol) {
				return new DiscoveryListener.Client(protocol, protocol) {
					@Override
					public boolean onServicesUpdated(List<ServiceMatch> services, String filterKey) throws TException {
						throw new TTransportException(TTransportException.NOT_OPEN);
					}
				};
			}
		}, DiscoveryListener.class);
		SearchFilter filter = new SearchFilter(new HashMap<String, String>(Collections.singletonMap("Target", "tv.player")));
		// The match list is empty, so the server records the bare method name with no uuids.
		FilterCallback update = new FilterCallback(discovery, 1, callback, filter, new ArrayList<ServiceMatch>(), callback);

		// Run on the test thread, so any retry has happened by the time it returns.
		cache.new DiscoveryInvoker(callback, update, (CallbackConnectionCache.CallbackData) cache.getCallbackData(callback)).run();

		assertEquals("onServicesUpdated", calls.poll(5, SECONDS));
		assertEquals(Collections.singleton("app.listener"), cache.getRegisteredServices());
	}

	@Test
	public void aListenerThatAnswersFalseIsCalledThreeTimes() throws Exception {
		new ServiceAddedCallback(device("tv1", 4070), player, "player").onSuccess(registrar);
		HashMap<String, String> filter = new HashMap<String, String>(Collections.singletonMap("Target", "tv.player"));
		// Every reply now answers false, which the service treats as not delivered and sends
		// again.
		answer = false;
		discovery.subscribe(filter, callback);
		// Three identical calls naming tv1 are awaited, one per attempt.
		for (int i = 0; i < 3; i++) {
			assertEquals("onServicesUpdated tv1", calls.poll(5, SECONDS));
		}
		new ServiceAddedCallback(device("tv2", 4070), player, "player").onSuccess(registrar);
		// A repeat subscribe with tv2 registered delivers the updated list as its first call.
		discovery.subscribe(filter, callback);
		assertEquals("onServicesUpdated tv1 tv2", calls.poll(5, SECONDS));
	}

	/** The timer completes a search whose callback has no connection while a subscribe holds the registry. */
	@Test
	public void aTimedSearchCompletingDuringASubscribeEnds() throws Exception {
		HashMap<String, String> filter = new HashMap<String, String>(Collections.singletonMap("Target", "tv.player"));
		filter.put("TimedSearch", "true");
		// A timed search whose callback has no connection in the cache, so completing it takes the
		// failure path.
		discovery.timedSearches.add(new EndpointDiscoveryService.ActiveSearch(new SearchFilter(filter), callback, Collections.<String>emptyList()));
		// The timer task runs on a plain thread, so the test decides when it starts.
		Thread timer = new Thread(discovery.new SearchTimerTask());
		Thread subscriber = new Thread(() -> {
			// Holding callbackRegistry, the subscriber starts the timer, waits until it blocks,
			// then subscribes while still holding the lock. If the two lock orders clash,
			// assertEnds sees a thread still alive.
			synchronized (discovery.callbackRegistry) {
				start(timer, () -> timer.getState() == Thread.State.BLOCKED);
				discovery.subscribe(filter, callback);
			}
		});
		assertEnds(subscriber, timer);
	}

	/** A connect that fails, and so removes its callback, while removeAllConnections runs. */
	@Test
	public void removingAllConnectionsWhileAConnectFailsEnds() throws Exception {
		// A real factory, so that callback data exists to have its connector swapped.
		cache.addCallbackConnection(callback, new DiscoveryListener.Client.Factory(), DiscoveryListener.class);
		CallbackConnectionCache.CallbackData data = cache.getCallbackData(callback);
		Thread remover = new Thread(cache::removeAllConnections);
		// The connector starts the remover and waits until it blocks before failing. The failure
		// path then removes the callback while removeAllConnections is waiting.
		data.connector = new ClientConnector<Object, DiscoveryListener.Client>(callback, new DiscoveryListener.Client.Factory()) {
			@Override
			public Object connect(int timeoutMillis) throws TException {
				start(remover, () -> remover.getState() == Thread.State.BLOCKED);
				throw new TTransportException(TTransportException.NOT_OPEN);
			}
		};
		// The invoker's handler ignores both outcomes; only whether the two threads end is
		// checked.
		assertEnds(new Thread(cache.new CallbackInvoker(callback, new ClientConnector.ConnectionHandler<Object>() {
			public void onSuccess(Object client) {}
			public void onFailure(int error) {}
		}, data)), remover);
	}

	/** Starts the thread and waits until it reaches the state asked for. */
	private static void start(Thread thread, BooleanSupplier reached) {
		// Daemon, so a thread stuck in a deadlock cannot keep the JVM running after the assertion
		// fails.
		thread.setDaemon(true);
		thread.start();
		// Busy-waits with yield; a condition that never holds hangs the test here.
		while (!reached.getAsBoolean()) {
			Thread.yield();
		}
	}

	/** Runs the first thread, which starts the second, and asserts both end within 2 s each. */
	private static void assertEnds(Thread first, Thread second) throws InterruptedException {
		// The condition is already true, so this only starts the thread.
		start(first, () -> true);
		// Each join waits up to 2 s, so a hung pair fails after about 4 s.
		first.join(2000);
		second.join(2000);
		assertFalse(first.isAlive() || second.isAlive());
	}

	private static Device device(String uuid, int port) {
		Device device = new Device();
		device.uuid = uuid;
		Route route = new Route();
		route.hostAddress = "127.0.0.1";
		route.port = port;
		// The route is flagged through presenceFlags[0] before it is added under "inet".
		route.presenceFlags[0] = true;
		device.addToRoutes(route, "inet");
		return device;
	}

	/** Answers each call with answer; "closed" is queued when a connection that had calls ends. */
	private void serve(Socket socket) {
		// Only connections that carried at least one call report "closed" when they end.
		boolean called = false;
		try {
			TProtocol protocol = new TBinaryProtocol(new TSocket(socket));
			while (true) {
				// One message per loop round; the loop ends when a read throws because the peer
				// closed.
				TMessage message = protocol.readMessageBegin();
				StringBuilder call = new StringBuilder(message.name);
				protocol.readStructBegin();
				// In the argument struct only field 1, the list of matches, is decoded; other
				// fields are skipped.
				for (TField field = protocol.readFieldBegin(); field.type != TType.STOP; field = protocol.readFieldBegin()) {
					if (field.id != 1) {
						TProtocolUtil.skip(protocol, field.type);
						continue;
					}
					TList matches = protocol.readListBegin();
					for (int i = 0; i < matches.size; i++) {
						protocol.readStructBegin();
						// Within each match only field 1, a Device, is read. Its uuid is appended,
						// giving for example "onServicesUpdated tv1 tv2".
						for (TField match = protocol.readFieldBegin(); match.type != TType.STOP; match = protocol.readFieldBegin()) {
							if (match.id == 1) {
								Device device = new Device();
								device.read(protocol);
								call.append(' ').append(device.uuid);
							} else {
								TProtocolUtil.skip(protocol, match.type);
							}
						}
						protocol.readStructEnd();
					}
				}
				protocol.readStructEnd();
				// The call is queued before replying, so the test sees it even if the reply fails.
				calls.add(call.toString());
				called = true;
				// The reply keeps the call's name and seqid so the client can pair it with its
				// request.
				protocol.writeMessageBegin(new TMessage(message.name, TMessageType.REPLY, message.seqid));
				protocol.writeStructBegin(new TStruct("result"));
				protocol.writeFieldBegin(DeviceDescriptors.BOOL_FIELD_DESC);
				// The result struct holds one bool field with the current answer.
				protocol.writeBool(answer);
				protocol.writeFieldEnd();
				protocol.writeFieldStop();
				protocol.writeStructEnd();
				// Without the flush the reply would stay in the transport's buffer and the client
				// would wait.
				protocol.getTransport().flush();
			}
		} catch (TException e) {
			if (called) {
				calls.add("closed");
			}
		}
	}
}
