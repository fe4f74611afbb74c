/*
 * Holds nullable Boolean switches for filtering sites. Lombok generates chained setters that each
 * return this, plus equals and hashCode, while the hand-written getters and toString replace the
 * generated ones.
 */
package com.dc.app.model.site;

import com.dc.app.model.utils.JsonUtils;
import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class SiteFilter {
    /**
     * Every switch is a Boolean wrapper, so an unset one stays null rather than false, and
     * unboxing a getter's result straight into boolean then throws NullPointerException.
     */
    private Boolean keepFilter;

    private Boolean online;

    private Boolean publicSite;

    private Boolean privateSite;

    private Boolean dc;

    private Boolean ac;

    private Boolean idlePlug;

    private Boolean parkFree;

    private Boolean parkLimitedFree;

    private Boolean parkToll;

    private Boolean opZiYing;

    private Boolean opNonZiYing;

    private Boolean opHlht;

    public Boolean getKeepFilter() {
        return keepFilter;
    }

    public Boolean getOnline() {
        return online;
    }

    public Boolean getPublicSite() {
        return publicSite;
    }

    public Boolean getPrivateSite() {
        return privateSite;
    }

    public Boolean getDc() {
        return dc;
    }

    public Boolean getAc() {
        return ac;
    }

    public Boolean getIdlePlug() {
        return idlePlug;
    }

    public Boolean getParkFree() {
        return parkFree;
    }

    public Boolean getParkLimitedFree() {
        return parkLimitedFree;
    }

    public Boolean getParkToll() {
        return parkToll;
    }

    public Boolean getOpZiYing() {
        return opZiYing;
    }

    public Boolean getOpNonZiYing() {
        return opNonZiYing;
    }

    public Boolean getOpHlht() {
        return opHlht;
    }

    @Override
    public String toString() {
        // Serializes the whole object through JsonUtils instead of using Lombok's field listing.
        return JsonUtils.toJsonString(this);
    }
}
