/*
 * Carries one purchase order to an IPaySpi: trade and product ids, name, price, count, uid, role
 * level and balance, server id, and a free extension string. Fields that are never set stay null
 * or zero.
 */
package com.talveto.component.pay;

public class PayInfo {
	private String tradeId;
	private String productId;
	private String productName;
	private double price;
	private int count;
	private String uid;
	private int roleLevel;
	private double roleBalance;
	private String serverId;
	private String extension;

	/**
	 * tradeId and productId are the only fields here with getters; the other fields can only be
	 * written.
	 */
	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setRoleLevel(int roleLevel) {
		this.roleLevel = roleLevel;
	}

	public void setRoleBalance(double roleBalance) {
		this.roleBalance = roleBalance;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setExtension(String extension) {
		this.extension = extension;
	}
}
