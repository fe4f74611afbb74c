/*
 * Represents one charging order: meter readings, fees, state of charge, timing, vehicle data, two
 * status strings and the abnormal and manual flags. It also holds a nested BalanceInfo and fee and
 * detail lists. Almost every value is a String, so callers parse numbers such as kwh, fees and soc
 * themselves. The abnormal and manual flags are primitive booleans that read false until set.
 * Accessors store and return references with no checks.
 */
package com.torsanor.app.renwochong.bean;

import java.util.List;

public class ChargingOrder {
    /*
	<OrderNo>订单号(string(32)): 1812202152936753</OrderNo>
	<ConnectorId>桩接口id(string(32))</ConnectorId>
	<AccountNo>账户名字(string(30))</AccountNo>
	<AccountChip>充电卡号(string(64))</AccountChip>
	<CurSoc>车载电池soc(float): 69.000000</CurSoc>
	<Current>当前电流(decimal(20)): 0</Current>
	<ElecFee>电费(decimal(30)): 0</ElecFee>
	<EvseId>桩编码(string(32)): 2298</EvseId>
	<EvseName>桩名称(string(64)): 27号桩</EvseName>
	<Kwh>消耗的电度数(decimal(20)): 0</Kwh>
	<OrderStatus>订单状态(string(8)): 200</OrderStatus>
	<PlugId>充电插口id(string(8)): 1</PlugId>
	<ServFee>服务费(decimal(30)): 0</ServFee>
	<SiteName>站点名称(string(64))</SiteName>
	<StartSoc>开始时车载电池soc(float): 69.000000</StartSoc>
	<SupplyType>供电类型(string(8)): dc</SupplyType>
	<TotalElecFee>总电费(decimal(50)): 0</TotalElecFee>
	<TotalKwh>共消耗的电度数(decimal(50)): 0</TotalKwh>
	<TotalServFee>总服务费(decimal(50)): 0</TotalServFee>
	<Voltage>当前电压(decimal(20)): 0</Voltage>
	 */
    private String orderNo;//orderNo	String(32)	订单号
    /**
     * Named channelId while the tag in its comment is ConnectorId, so any lookup by name must use
     * channelId.
     */
    private String channelId;//<ConnectorId>桩接口id(string(32))</ConnectorId>
    private String accountNo;//<AccountNo>账户名字(string(30))</AccountNo>
    /**
     * Named cardChipNo while its comment's tag is AccountChip.
     */
    private String cardChipNo;//<AccountChip>充电卡号(string(64))</AccountChip>
    /**
     * Spelled currSoc while the tag is CurSoc. It is held as text, so a sample of "69.000000"
     * parses to 69.0.
     */
    private String currSoc;//<CurSoc>车载电池soc(float): 69.000000</CurSoc>
    /**
     * Current, voltage, kwh and the fees are all text. Arithmetic on them needs parsing first, and
     * parsing null throws.
     */
    private String current;//<Current>当前电流(decimal(20)): 0</Current>
    private String elecFee;//<ElecFee>电费(decimal(30)): 0</ElecFee>
    private String evseId;//<EvseId>桩编码(string(32)): 2298</EvseId>
    private String evseName;//<EvseName>桩名称(string(64)): 27号桩</EvseName>
    private String kwh;//<Kwh>消耗的电度数(decimal(20)): 0</Kwh>
    /**
     * Distinct from status further down. The two are separate fields, and nothing here keeps them
     * in step.
     */
    private String orderStatus;//<OrderStatus>订单状态(string(8)): 200</OrderStatus>
    private String plugId;//<PlugId>充电插口id(string(8)): 1</PlugId>
    private String servFee;//<ServFee>服务费(decimal(30)): 0</ServFee>
    private String siteName;//<SiteName>站点名称(string(64))</SiteName>
    private String startSoc;//<StartSoc>开始时车载电池soc(float): 69.000000</StartSoc>
    /**
     * A supply type code compared as a string.
     */
    private String supplyType;//<SupplyType>供电类型(string(8)): dc</SupplyType>
    private String voltage;//<Voltage>当前电压(decimal(20)): 0</Voltage>

    /*
    <AccountNo>账户名字(string(30))</AccountNo>
    <Abnormal>是否异常(bool): false</Abnormal>
    <AccountChip>充电卡号(string(64))</AccountChip>
    <ChannelId>桩接口id(string(32))</ChannelId>
    <ChargerName>枪名称(string(64)): 3号枪</ChargerName>
    <CurSoc>车载电池soc(float): 69.000000</CurSoc>
    <Current>当前电流(decimal(20)): 0</Current>
    <CurrPower/>
    <Duration>充电时长(SS)(string): 1243</Duration>
    <ElecFee>电费(decimal(30)): 0</ElecFee>
    <EvseId>桩编码(string(32)): 2298</EvseId>
    <EvseName>桩名称(string(64)): 27号桩</EvseName>
    <Kwh>消耗的电度数(decimal(20)): 0</Kwh>
    <OrderNo>订单号(string(32)): 1812202152936753</OrderNo>
    <OrderPrice>成交单价(float): 9.000000</OrderPrice>
    <OrderStatus>订单状态(string(8)): 200</OrderStatus>
    <PlugId>充电插口id(string(8)): 1</PlugId>
    <RemainingTime>剩余分钟</RemainingTime>
    <ServFee>服务费(decimal(30)): 0</ServFee>
    <SiteName>站点名称(string(64))</SiteName>
    <StartSoc>开始时车载电池soc(float): 69.000000</StartSoc>
    <Status>状态()</Status>
    <SupplyType>供电类型(string(8)): dc</SupplyType>
    <Voltage>当前电压(decimal(20)): 0</Voltage>
    <VIN>数据存储</VIN>
    * */
    private boolean abnormal;//<Abnormal>	boolean	是否异常
    /**
     * Text, so Double.valueOf on "9.000000" gives 9.0, while null throws.
     */
    private String orderPrice;//<OrderPrice>	成交单价
    private String chargerName;//充电枪名称
    /**
     * Seconds held as text: "1243" parses to 1243, which is 20 minutes 43 seconds.
     */
    private String duration;//充电时长(SS)(string): 1243</Duration>
    /**
     * Kept as text, and counted in minutes, unlike duration.
     */
    private String remainingTime;//剩余分钟</RemainingTime>
    /**
     * Start and stop times are kept as received text. This class neither parses them nor checks
     * that the stop comes after the start.
     */
    private String startTime;//充电开始时间</StartTime>
    private String stopTime;//充电结束时间</StopTime>
    private String status;//状态()</Status>
    private String vin;//数据存储</VIN>
    /**
     * The plate number is text and its format is not checked.
     */
    private String carNo;//车牌号;
    /**
     * Like abnormal, a primitive that is false until set, so an order without this value reads as
     * not manual.
     */
    private boolean manual;//是否手动停止;
    /**
     * Stored and returned by reference, and null until a setter runs, so callers check it before
     * iterating.
     */
    private List<FeeList> feeList;
    /**
     * Free text, and no set of allowed values is checked here.
     */
    private String startType;
    /**
     * A nested BalanceInfo that is null until set.
     */
    private BalanceInfo balanceInfo;//balanceInfo

    /**
     * Same rule as feeList: null until set and shared by reference.
     */
    private List<DetailList>detailList;

    public String getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(String orderPrice) {
        this.orderPrice = orderPrice;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    public void setBalanceInfo(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCardChipNo() {
        return cardChipNo;
    }

    public void setCardChipNo(String cardChipNo) {
        this.cardChipNo = cardChipNo;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChargerName() {
        return chargerName;
    }

    public void setChargerName(String chargerName) {
        this.chargerName = chargerName;
    }

    public String getCurrSoc() {
        return currSoc;
    }

    public void setCurrSoc(String currSoc) {
        this.currSoc = currSoc;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    /**
     * Returns the stored list itself, so adding to it changes this order.
     */
    public List<DetailList> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<DetailList> detailList) {
        this.detailList = detailList;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getElecFee() {
        return elecFee;
    }

    public void setElecFee(String elecFee) {
        this.elecFee = elecFee;
    }

    public String getEvseId() {
        return evseId;
    }

    public void setEvseId(String evseId) {
        this.evseId = evseId;
    }

    public String getEvseName() {
        return evseName;
    }

    public void setEvseName(String evseName) {
        this.evseName = evseName;
    }

    public List<FeeList> getFeeList() {
        return feeList;
    }

    public void setFeeList(List<FeeList> feeList) {
        this.feeList = feeList;
    }

    public String getKwh() {
        return kwh;
    }

    public void setKwh(String kwh) {
        this.kwh = kwh;
    }

    /**
     * Reads the primitive directly, so it cannot report that the value was never set.
     */
    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPlugId() {
        return plugId;
    }

    public void setPlugId(String plugId) {
        this.plugId = plugId;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(String remainingTime) {
        this.remainingTime = remainingTime;
    }

    public String getServFee() {
        return servFee;
    }

    public void setServFee(String servFee) {
        this.servFee = servFee;
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public String getStartSoc() {
        return startSoc;
    }

    public void setStartSoc(String startSoc) {
        this.startSoc = startSoc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartType() {
        return startType;
    }

    public void setStartType(String startType) {
        this.startType = startType;
    }

    /**
     * Returns status, not orderStatus; the two hold separate values.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getSupplyType() {
        return supplyType;
    }

    public void setSupplyType(String supplyType) {
        this.supplyType = supplyType;
    }

    public String getVoltage() {
        return voltage;
    }

    public void setVoltage(String voltage) {
        this.voltage = voltage;
    }

    public String getVin() {
        return vin;
    }

    /**
     * Setters overwrite without checks, so null or empty text is stored as given.
     */
    public void setVin(String vin) {
        this.vin = vin;
    }
}
