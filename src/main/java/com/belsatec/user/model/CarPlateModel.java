/*
 * Holds named groups of strings: each PlatesBean pairs a name with its words list. There are only
 * getters, so values come from deserialization.
 */
package com.belsatec.user.model;

import java.io.Serializable;
import java.util.List;

public class CarPlateModel implements Serializable {
    private List<PlatesBean> plates;

    public List<PlatesBean> getPlates() { return plates; }

    public static class PlatesBean implements Serializable {
        private String name;
        private List<String> words;

        public String getName() { return name; }
        public List<String> getWords() { return words; }
    }
}
