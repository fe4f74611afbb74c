/*
 * Holds a site id, city name and coordinates; Lombok generates getters, chainable setters and
 * toString.
 */
package com.dc.app.model.event;

import lombok.Data;
import lombok.ToString;
import lombok.experimental.Accessors;

@Accessors(chain = true)
@Data
@ToString
public class MapEvent {
    //模型id
    private String siteId;
    //模型城市名
    private String cityName;
    private Double lat;
    private Double lng;
}
