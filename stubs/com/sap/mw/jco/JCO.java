/* Stand-in for SAP's JCo 2 client library and the SAP system behind it; it speaks no RFC.
 * The system's function modules are the names in the system property jco.functions, separated by commas. */
package com.sap.mw.jco;

import java.util.*;

/**
 * Keeps clients and pools in memory only and ignores the password in createClient and
 * addClientPool, unlike JCo, which logs on to a real SAP system with it.
 */
public class JCO {

	private static final PoolManager poolManager = new PoolManager();

	public static class Exception extends RuntimeException {
		Exception(String message) { super(message); }
	}

	public static class Client {
		private final String attributes;
		private boolean connected;
		private Pool pool;

		Client(String attributes) { this.attributes = attributes; }
		/**
		 * Only sets a flag and cannot fail, whereas JCo's connect performs the logon and throws on
		 * failure.
		 */
		public void connect() { connected = true; }
		public void disconnect() { connected = false; }
		public String getAttributes() { return attributes; }
	}

	public static class Pool {
		private final int max;
		private final String attributes;
		private int size, used;

		Pool(int max, String attributes) {
			this.max = max;
			this.attributes = attributes;
		}
		public int getMaxConnections() { return max; }
		public int getCurrentPoolSize() { return size; }
		public int getNumUsed() { return used; }
	}

	public static class PoolManager {
		private final Map<String, Pool> pools = new HashMap<>();

		public Pool getPool(String name) { return pools.get(name); }
	}

	public static class Function {
		private final String name;

		Function(String name) { this.name = name; }
		public String getName() { return name; }
	}

	public static class Repository {
		private final Client client;

		public Repository(String name, Client client) { this.client = client; }
		//Funktionsbaustein suchen, null wenn das System ihn nicht kennt
		public IFunctionTemplate getFunctionTemplate(String name) {
			if (!client.connected)
				throw new Exception("Keine Verbindung");
			if (!Arrays.asList(System.getProperty("jco.functions", "").split(",")).contains(name))
				return null;
			return () -> new Function(name);
		}
	}

	public static Client createClient(String client, String user, String password, String language, String server, String systemNumber) {
		return new Client("Mandant " + client + ", Benutzer " + user + ", " + language + ", " + server + ", " + systemNumber);
	}

	public static PoolManager getClientPoolManager() { return poolManager; }

	public static void addClientPool(String name, int max, String client, String user, String password, String language, String server, String systemNumber) {
		poolManager.pools.put(name, new Pool(max, createClient(client, user, password, language, server, systemNumber).attributes));
	}

	//Verbindung aus dem Pool holen, eine neue öffnen solange das Maximum nicht erreicht ist
	public static Client getClient(String poolName) {
		Pool pool = poolManager.getPool(poolName);
		if (pool == null || pool.used == pool.max)
			throw new Exception("Keine Verbindung frei in " + poolName);
		if (pool.used == pool.size)
			pool.size++;
		pool.used++;
		Client c = new Client(pool.attributes);
		c.pool = pool;
		c.connect();
		return c;
	}

	public static void releaseClient(Client c) {
		if (c.pool != null)
			c.pool.used--;
	}
}
