/*
 * Holds one card record as string fields; Lombok @Data supplies accessors, equals, hashCode and
 * toString.
 */
package com.dc.app.model.user;

import lombok.Data;

@Data
public class Card {

    private String cardChipNo;
    private String cardId;
    private String cardName;
    private String cardNo;
    private String commId;
    private String commName;
    private String status;
    private String userId;
}
