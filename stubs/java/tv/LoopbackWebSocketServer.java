// The stand-in TV's WebSocket servers' common part: a server on 127.0.0.1 whose listen() returns once it listens.
package tv;

import org.java_websocket.WebSocket;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;

abstract class LoopbackWebSocketServer extends WebSocketServer {
    private final CountDownLatch started = new CountDownLatch(1);

    LoopbackWebSocketServer(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /**
     * Starts the server on its own thread and returns once it listens, so that a connection made right after is not
     * refused; also returns when it could not start (the error is printed).
     */
    final void listen() throws InterruptedException {
        start();
        started.await();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    /** An error with no connection is the server's own: it could not start. */
    @Override
    public void onError(WebSocket connection, Exception ex) {
        if (connection == null) started.countDown();
    }
}
