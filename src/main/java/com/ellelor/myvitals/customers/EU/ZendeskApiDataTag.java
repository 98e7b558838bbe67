/*
 * Holds one selectable field built by getTicketFields: its title, parallel arrays of display names
 * and submitted values matched by index, and a name-to-value map. The constructor leaves both
 * arrays null until their setters run. The map keeps one value per display name, so two options
 * sharing a name keep only the later value.
 */
package com.ellelor.myvitals.customers.EU;

import java.util.HashMap;

/**
 * 存储一个tagger类型Field的标题、选项名称与选项值。
 */
public class ZendeskApiDataTag {

    public String choosedTAGName; // 当前选中的Tag名称
    public String customTitle; // 自定义域的名称
    /**
     * Entry j here pairs with entry j of customContentValue.
     */
    public String[] customContentName; // 自定义域的选项名称（多语言）
    public String[] customContentValue; // 自定义域的选项值。向服务器发送的是此内容。
    public HashMap<String, String> name_value;// 选项名称到选项值的映射

    public ZendeskApiDataTag() {
        this.choosedTAGName = "";
        this.customTitle = "";
        this.name_value = new HashMap<String, String>();
    }

    public HashMap<String, String> getName_value() {
        return name_value;
    }

    public void setName_value(HashMap<String, String> name_value) {
        this.name_value = name_value;
    }

    public String getChoosedTAGName() {
        return choosedTAGName;
    }

    public void setChoosedTAGName(String choosedTAGName) {
        this.choosedTAGName = choosedTAGName;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String label) {
        customTitle = label;
    }

    /**
     * 自定义域的选项名称（多语言）
     *
     * @return
     */
    public String[] getCustomContentName() {
        return customContentName;
    }

    public void setCustomContentName(String[] label) {
        customContentName = label;
    }

    public String[] getCustomContentValue() {
        return customContentValue;
    }

    public void setCustomContentValue(String[] value) {
        customContentValue = value;
    }


}
