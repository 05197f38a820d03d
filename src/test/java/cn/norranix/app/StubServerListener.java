package cn.norranix.app;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

import server.StubServer;

/**
 * Starts the backend's stand-in once for the test JVM and points the app at it (app.server.url)
 * before the first test: the Application uploads its push token at start, and the HTTP settings
 * keep the address they read first.
 */
public class StubServerListener extends RunListener {
    private StubServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        if (System.getProperty("app.server.url") == null) {
            server = new StubServer();
            System.setProperty("app.server.url", server.start(0));
        }
    }

    @Override
    public void testRunFinished(org.junit.runner.Result result) {
        if (server != null) {
            server.stop();
        }
    }
}
