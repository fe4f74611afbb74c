/*
 * Groups idle and total plug counts for AC and DC with a position index.
 */
package com.torsanor.app.renwochong.bean;

public class PlugStatusBiList {
	
	/**
	 * positions is an int and reads 0 when unset, unlike the String counts, which read null and
	 * need parsing before idle can be compared with total.
	 */
	private int positions;
	
	private String acIdle;
	
	private String acTotal;
	
	private String dcIdle;
	
	private String dcTotal;

	public int getPositions() {
		return positions;
	}

	public void setPositions(int positions) {
		this.positions = positions;
	}

	public String getAcIdle() {
		return acIdle;
	}

	public void setAcIdle(String acIdle) {
		this.acIdle = acIdle;
	}

	public String getAcTotal() {
		return acTotal;
	}

	public void setAcTotal(String acTotal) {
		this.acTotal = acTotal;
	}

	public String getDcIdle() {
		return dcIdle;
	}

	public void setDcIdle(String dcIdle) {
		this.dcIdle = dcIdle;
	}

	public String getDcTotal() {
		return dcTotal;
	}

	public void setDcTotal(String dcTotal) {
		this.dcTotal = dcTotal;
	}

}
