// Stand-in for the local popupwindowlibrary module (not served): one filter group - its name and
// its options, each of which can be selected.
package com.example.popupwindowlibrary.bean;

import java.util.ArrayList;
import java.util.List;

public class FiltrateBean {
    private String typeName;
    private List<Children> children = new ArrayList<>();

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public List<Children> getChildren() {
        return children;
    }

    public void setChildren(List<Children> children) {
        this.children = children == null ? new ArrayList<Children>() : children;
    }

    public static class Children {
        private String value;
        private boolean selected;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
