/*
 * Province, city and area levels nest as province, then its cities, then each city's areas. Each
 * level holds a name, and the upper two also hold the list of the next level. Only getters exist,
 * so values enter through the fields directly.
 */
package net.pelronix.unified.util;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * One province of assets/province_data.json: its cities, each with its areas.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    @Override
    public String getPickerViewText() {
        // The picker displays this text for the province.
        return name;
    }

    public static class CityBean {
        private String name;
        private List<AreaBean> area;

        public String getName() {
            return name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
