/* Stand-in for SAP's JCo 2 client library; see JCO.java. */
package com.sap.mw.jco;

public interface IFunctionTemplate {

	/**
	 * Only getFunction; JCo declares more.
	 */
	JCO.Function getFunction();
}
