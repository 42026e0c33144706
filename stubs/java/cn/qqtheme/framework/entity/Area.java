// Stand-in for AndroidPicker (cn.qqtheme.framework): a named place (province, city or county), filled by Gson from res/raw/city.json.
package cn.qqtheme.framework.entity;

public abstract class Area {

    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
