package com.zenromex.mahvarehamrah;

import contentserver.ContentServer;

import org.junit.After;
import org.junit.Before;

/**
 * A test with the content server stand-in running on the port that strings.xml names.
 */
public abstract class ServerTest {
    protected ContentServer server;

    @Before
    public void startServer() throws Exception {
        server = ContentServer.start(ContentServer.PORT);
    }

    @After
    public void stopServer() {
        server.stop();
    }
}
