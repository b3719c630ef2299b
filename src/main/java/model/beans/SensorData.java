/*
 * Holds one tank sensor's configuration and readings: volume thresholds, fill and loss figures,
 * tank shape and dimensions, liquid type, name, status and online flag. It is Serializable and
 * carries Gson annotations naming the JSON keys. BaseActivity.returnSensorDataFromJSONObj fills it
 * by hand through the setters, using the same keys. The accessors only store and return values,
 * with no checks or conversions.
 */
package model.beans;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SensorData implements Serializable {


    /**
     * Integer fields stay null until set. After the manual parser runs they are either all set or
     * all null, since every key is read before the first setter. Callers unboxing a getter into
     * int must handle the null case.
     */
    @Expose
    @SerializedName("criticalHighLevelVolum")
    private Integer criticalHighLevelVolum;
    @Expose
    @SerializedName("criticalLowLevelVolum")
    private Integer criticalLowLevelVolum;
    @Expose
    @SerializedName("currentVolum")
    private Integer currentVolum;
    @Expose
    @SerializedName("highLevelVolum")
    private Integer highLevelVolum;
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("lowLevelVolum")
    private Integer lowLevelVolum;
    /**
     * The JSON key is capitalized while the field is not, and the annotation keeps Gson mapping
     * MaxVolume to this field.
     */
    @Expose
    @SerializedName("MaxVolume")
    private Integer maxVolume;
    @Expose
    @SerializedName("qtyOfFillVolum")
    private Integer qtyOfFillVolum;
    @Expose
    @SerializedName("qtyOfLossVolum")
    private Integer qtyOfLossVolum;
    @Expose
    @SerializedName("speedOfOFillSecond")
    private Integer speedOfOFillSecond;
    @Expose
    @SerializedName("speedOfOLossSecond")
    private Integer speedOfOLossSecond;
    @Expose
    @SerializedName("tankLiquidType")
    private Integer tankLiquidType;
    @Expose
    @SerializedName("tankShapeType")
    private String tankShapeType;
    private String sensorName;

    @Expose
    @SerializedName("type")
    private Integer type;
    /**
     * The key's case differs from the field's, hence the explicit serialized name, as for the Y
     * and Z fields.
     */
    @Expose
    @SerializedName("XinCM")
    private Integer xinCM;
    @Expose
    @SerializedName("YinCM")
    private Integer yinCM;
    @Expose
    @SerializedName("ZinCM")
    private Integer zinCM;
    /**
     * This field is primitive, so it reads 0 when the isOnline key was absent rather than null.
     */
    private int isOnline;
    /**
     * Like sensorName it is unannotated, and it is filled from the status key.
     */
    private String status;

    /**
     * setTankInCM takes an int, so passing it a null Integer unboxes and throws
     * NullPointerException.
     */
    private int tankInCM;

    public int getTankInCM() {
        return tankInCM;
    }

    public void setTankInCM(int tankInCM) {
        this.tankInCM = tankInCM;
    }

    /**
     * Returns the value the manual parser read from the JSON name key.
     */
    public String getSensorName() {
        return sensorName;
    }

    public void setSensorName(String sensorName) {
        this.sensorName = sensorName;
    }

    /**
     * Returns the raw integer from the isOnline key, and this class attaches no meaning to its
     * values.
     */
    public int getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(int isOnline) {
        this.isOnline = isOnline;
    }

    /**
     * Returns status exactly as received, or null if it was never set.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getCriticalHighLevelVolum() {
        return criticalHighLevelVolum;
    }

    public void setCriticalHighLevelVolum(Integer criticalHighLevelVolum) {
        this.criticalHighLevelVolum = criticalHighLevelVolum;
    }

    public Integer getCriticalLowLevelVolum() {
        return criticalLowLevelVolum;
    }

    public void setCriticalLowLevelVolum(Integer criticalLowLevelVolum) {
        this.criticalLowLevelVolum = criticalLowLevelVolum;
    }

    public Integer getCurrentVolum() {
        return currentVolum;
    }

    public void setCurrentVolum(Integer currentVolum) {
        this.currentVolum = currentVolum;
    }

    public Integer getHighLevelVolum() {
        return highLevelVolum;
    }

    public void setHighLevelVolum(Integer highLevelVolum) {
        this.highLevelVolum = highLevelVolum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getLowLevelVolum() {
        return lowLevelVolum;
    }

    public void setLowLevelVolum(Integer lowLevelVolum) {
        this.lowLevelVolum = lowLevelVolum;
    }

    public Integer getMaxVolume() {
        return maxVolume;
    }

    public void setMaxVolume(Integer maxVolume) {
        this.maxVolume = maxVolume;
    }

    public Integer getQtyOfFillVolum() {
        return qtyOfFillVolum;
    }

    public void setQtyOfFillVolum(Integer qtyOfFillVolum) {
        this.qtyOfFillVolum = qtyOfFillVolum;
    }

    public Integer getQtyOfLossVolum() {
        return qtyOfLossVolum;
    }

    public void setQtyOfLossVolum(Integer qtyOfLossVolum) {
        this.qtyOfLossVolum = qtyOfLossVolum;
    }

    public Integer getSpeedOfOFillSecond() {
        return speedOfOFillSecond;
    }

    public void setSpeedOfOFillSecond(Integer speedOfOFillSecond) {
        this.speedOfOFillSecond = speedOfOFillSecond;
    }

    public Integer getSpeedOfOLossSecond() {
        return speedOfOLossSecond;
    }

    public void setSpeedOfOLossSecond(Integer speedOfOLossSecond) {
        this.speedOfOLossSecond = speedOfOLossSecond;
    }

    public Integer getTankLiquidType() {
        return tankLiquidType;
    }

    public void setTankLiquidType(Integer tankLiquidType) {
        this.tankLiquidType = tankLiquidType;
    }

    public String getTankShapeType() {
        return tankShapeType;
    }

    public void setTankShapeType(String tankShapeType) {
        this.tankShapeType = tankShapeType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getXinCM() {
        return xinCM;
    }

    public void setXinCM(Integer xinCM) {
        this.xinCM = xinCM;
    }

    public Integer getYinCM() {
        return yinCM;
    }

    public void setYinCM(Integer yinCM) {
        this.yinCM = yinCM;
    }

    public Integer getZinCM() {
        return zinCM;
    }

    public void setZinCM(Integer zinCM) {
        this.zinCM = zinCM;
    }

}
