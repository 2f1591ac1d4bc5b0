/*
 * Immutable description of one grid tile: icon is a drawable resource id that ServiceAdapter
 * passes to setImageResource, and the service code is kept as text, which the tests compare tiles
 * by.
 */
package model;

public class RechargeItem {

    private final int serviceId;
    private final int icon;
    private final String title;
    private final String serviceCode;

    public RechargeItem(int serviceId, int icon, String title, String serviceCode) {
        this.serviceId = serviceId;
        this.icon = icon;
        this.title = title;
        this.serviceCode = serviceCode;
    }

    public int getServiceId() {
        return serviceId;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getServiceCode() {
        return serviceCode;
    }
}
