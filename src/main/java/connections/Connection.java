/*
 * Handles JCO clients for an SAP system in two ways: direct clients opened and closed one at a
 * time, or a named pool that is created once and then borrowed from and released to.
 * CreateConnectionPool must run before isPoolFull or connectionTest, since both read the pool
 * field it sets. The pool is registered under a fixed name, so a second call reuses the existing
 * pool.
 */
package connections;

import com.sap.mw.jco.JCO;

public class Connection {

	// Poolname
	static final String POOL_NAME = "Pool";

	// Verbindungspool
	private JCO.Pool myPool;

	//Überprüfen ob Pool voll ist
	public boolean isPoolFull() {
		// The pool counts as full once its current size reaches the maximum, e.g. 20 of 20.
		if (myPool.getCurrentPoolSize() >= myPool.getMaxConnections())
			return true;
		else
			return false;
	}

	//Verbindung an den Pool zurückgeben
	public void ConnToPool(JCO.Client iConn) {
		JCO.releaseClient(iConn);
	}
	
	//Ausgabe der Verbindungsinformationen
	public void connectionAttributes(JCO.Client iConn) {
		System.out.println(iConn.getAttributes());
	}
	
	//Verbindung zum SAP-System öffnen
	public JCO.Client openConnectionToSAP(String mandantSAP, String login, String passwort, String language, String server, String systemNumber) throws JCO.Exception{
		
		JCO.Client SAPConn = null;
		
			System.out.print("Connecting to SAP ... ");
			SAPConn = JCO.createClient(mandantSAP, login, passwort, language, server, systemNumber); 
			// createClient only builds the client; connect performs the logon and throws
			// JCO.Exception on failure, so "done" is printed only after a successful logon.
			SAPConn.connect();
			System.out.println("done");
			System.out.println("-------------------------------------------");
			return SAPConn;
	}
	
	//Verbindung zum SAP-System schließen
	public void closeConnectionToSAP(JCO.Client iConn){
		iConn.disconnect();
	}
	
	//Anlegen eines Connectionpools
	public void CreateConnectionPool(String mandantSAP, String login, String passwort, String language, String server, String systemNumber){
	
		this.myPool = JCO.getClientPoolManager().getPool(POOL_NAME);
		// The pool is registered with 20 connections only when the manager has none under this
		// name, then fetched again so the field is set.
		if (myPool == null) {JCO.addClientPool(POOL_NAME, 20, mandantSAP, login, passwort, language, server, systemNumber);
			this.myPool = JCO.getClientPoolManager().getPool(POOL_NAME);
		}
	
		System.out.println("Verbindungspool wurde erzeugt");
		System.out.println("Anzahl aktuell geöffneter Verbindungen: " + myPool.getCurrentPoolSize());
		System.out.println("----------------------------------------------------------------------");
	}
	
	//Verbindung aus dem angegebenen Pool holen
	public JCO.Client setConnectionFromPool(String poolName){
		
		return JCO.getClient(poolName);
	}


	private void connectionTest(){ 	
		
		JCO.Client[] clients = new JCO.Client[myPool.getMaxConnections()];
		int i = 0;
		System.out.println("Alle Verbindungen des Pools belegen");
		// Clients are borrowed until the pool size reaches the maximum, and each is stored so the
		// second loop can release it.
		while (myPool.getCurrentPoolSize() < myPool.getMaxConnections()){
			clients[i] = JCO.getClient(POOL_NAME);
			System.out.println("Anzahl aktuell genutzter Verbindungen: " + myPool.getNumUsed());
			i++;
		}
		System.out.println("Alle Verbindungen des Pools freigeben");
		for (i = 0; i < myPool.getMaxConnections(); i++){
			System.out.println("Anzahl aktuell genutzter Verbindungen: " + myPool.getNumUsed());
			JCO.releaseClient(clients[i]);
		}
		System.out.println("Anzahl aktuell genutzter Verbindungen: " + myPool.getNumUsed());
		System.out.println("----------------------------------------------------------------------");
	}

	
}
