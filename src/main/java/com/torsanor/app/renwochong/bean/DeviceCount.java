/*
 * Holds device and gun counts, split into AC and DC parts, as plain String fields with a getter
 * and setter for each and no logic of its own.
 */
package com.torsanor.app.renwochong.bean;

public class DeviceCount {

	/**
	 * Every count is kept as text, so callers must parse it before arithmetic; nothing here checks
	 * that a value is numeric or that the AC and DC parts add up to boxCount.
	 */
	private String boxCount;
	
	private String boxCountOfAc;
	
	private String boxCountOfDc;
	
	private String chargerCountOfAc;
	
	private String chargerCountOfDc;
	
	private String freeGunOfAc;
	
	private String freeGunOfDc;

	public String getFreeGunOfAc() {
		return freeGunOfAc;
	}

	public void setFreeGunOfAc(String freeGunOfAc) {
		this.freeGunOfAc = freeGunOfAc;
	}

	public String getChargerCountOfAc() {
		return chargerCountOfAc;
	}

	public void setChargerCountOfAc(String chargerCountOfAc) {
		this.chargerCountOfAc = chargerCountOfAc;
	}

	public String getBoxCountOfDc() {
		return boxCountOfDc;
	}

	public void setBoxCountOfDc(String boxCountOfDc) {
		this.boxCountOfDc = boxCountOfDc;
	}

	public String getBoxCount() {
		return boxCount;
	}

	public void setBoxCount(String boxCount) {
		this.boxCount = boxCount;
	}

	public String getBoxCountOfAc() {
		return boxCountOfAc;
	}

	public void setBoxCountOfAc(String boxCountOfAc) {
		this.boxCountOfAc = boxCountOfAc;
	}

	public String getFreeGunOfDc() {
		return freeGunOfDc;
	}

	public void setFreeGunOfDc(String freeGunOfDc) {
		this.freeGunOfDc = freeGunOfDc;
	}

	public String getChargerCountOfDc() {
		return chargerCountOfDc;
	}

	public void setChargerCountOfDc(String chargerCountOfDc) {
		this.chargerCountOfDc = chargerCountOfDc;
	}
	
}
