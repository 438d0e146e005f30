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

    /**
     * Sends text and waits until it has gone out: the library's selector misses a write asked for while it ends another
     * (a reply to a message that came as the greeting went out), so while the text waits a ping asks again.
     */
    static void sendOut(WebSocket connection, String text) {
        connection.send(text);
        try {
            for (int i = 0; i < 100 && connection.hasBufferedData() && connection.isOpen(); i++) {
                Thread.sleep(20);
                if (connection.hasBufferedData() && connection.isOpen()) connection.sendPing();
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** An error with no connection is the server's own: it could not start. */
    @Override
    public void onError(WebSocket connection, Exception ex) {
        if (connection == null) started.countDown();
    }
}
