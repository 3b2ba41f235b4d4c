/*
 * Describes one car record: plate, brand id, VIN, engine number, mileage, two area strings,
 * mobile, an OBD device id and a nested brand. Most fields have setters so the record can be
 * edited locally. id, mobile, obd_device_id and brand are read-only.
 */
package com.belsatec.user.model;

import java.io.Serializable;

public class CarsListModel implements Serializable {
    /**
     * Has no setter, so the id stays fixed while the editable details change.
     */
    private String id;
    private String car_number;
    private String brand_id;
    private String vin_code;
    private String engine_number;
    /**
     * Mileage is a string, so no numeric range is enforced.
     */
    private String mileage;
    private String area;
    private String key_area;
    private String mobile;
    private String obd_device_id;
    /**
     * Brand details are nested here. brand_id is a separate string, and setting it does not update
     * this object.
     */
    private BrandBean brand;

    public String getId() { return id; }
    public String getCar_number() { return car_number; }
    public void setCar_number(String car_number) { this.car_number = car_number; }
    public String getBrand_id() { return brand_id; }
    public void setBrand_id(String brand_id) { this.brand_id = brand_id; }
    public String getVin_code() { return vin_code; }
    public void setVin_code(String vin_code) { this.vin_code = vin_code; }
    public String getEngine_number() { return engine_number; }
    public void setEngine_number(String engine_number) { this.engine_number = engine_number; }
    public String getMileage() { return mileage; }
    public void setMileage(String mileage) { this.mileage = mileage; }
    public String getArea() { return area; }
    public void setArea(String area) { this.area = area; }
    public String getKey_area() { return key_area; }
    public void setKey_area(String key_area) { this.key_area = key_area; }
    public String getMobile() { return mobile; }
    public String getObd_device_id() { return obd_device_id; }
    public BrandBean getBrand() { return brand; }

    /**
     * Logo, brand name and model strings, all read-only.
     */
    public static class BrandBean implements Serializable {
        private String logo;
        private String brand;
        private String model;

        public String getLogo() { return logo; }
        public String getBrand() { return brand; }
        public String getModel() { return model; }
    }
}
