/*
 * Serializable holder for one style name, kept in a public field.
 */
package com.torsanor.app.renwochong.bean;

import java.io.Serializable;

public class SelectStyle implements Serializable{
    private static final long serialVersionUID = 1L;
    public String name;
}
