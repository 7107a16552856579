/*
 * Abstract base that keeps a connection, client and current function for subclasses, and builds
 * function objects by looking up a template in a repository on a given client.
 */
package bapi;

import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import connections.Connection;

public abstract class BAPI {

	protected Connection connection;
	protected JCO.Client SAPConnection;
	
	protected JCO.Function myFunction;
	
	//SAP-Funktion wird erzeugt
	public JCO.Function createFunction(String name, JCO.Client myConnection ){
		JCO.Repository myRepository = new JCO.Repository("MyFirstRep", myConnection);
		IFunctionTemplate ft = null;
		try {
			// The name is upper-cased before lookup; a missing template or any lookup exception
			// returns null, so callers must check the result.
			ft = myRepository.getFunctionTemplate(name.toUpperCase());
			if (ft == null)
				return null;
		} catch (Exception ex) {
			System.out.println("Kann JCO.Function Objekt nicht erzeugen.");
			return null;
		}
		return ft.getFunction();
	}
}
