package com.ellelor.communication.manager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 在欧洲为true,其他为false
 */
public class ContrySet {
	/**
	 * Two-letter codes matched against the default locale country by isEurope.
	 */
	private List<String> list;
	public ContrySet(){
		list = new ArrayList<String>();
		  list.add("fi");//  芬兰
		  list.add("se");//  瑞典
		  list.add("no");//  挪威
		  list.add("is");//  冰岛
		  list.add("dk");//  丹麦
		  list.add("fo");//  法罗群岛
		  list.add("ee");//  爱沙尼亚
		  list.add("lv");//  拉脱维亚
		  list.add("lt");//  立陶宛
		  list.add("by");//  白俄罗斯
		  list.add("ru");//  俄罗斯
		  list.add("ua");//  乌克兰
		  list.add("md");//  摩尔多瓦
		  list.add("pl");//  波兰
		  list.add("cz");//  捷克
		  list.add("sk");//  斯洛伐克
		  list.add("hu");//  匈牙利
		  list.add("de");//  德国
		  list.add("at");//  奥地利
		  list.add("ch");//  瑞士
		  list.add("li");//  列支敦士登
		  list.add("gb");//  英国
		  list.add("ie");//  爱尔兰共和国
		  list.add("nl");//  荷兰
		  list.add("be");//  比利时
		  list.add("lu");//  卢森堡
		  list.add("fr");//  法国
		  list.add("mc");//  摩纳哥
		  list.add("ro");//  罗马尼亚
		  list.add("bg");//  保加利亚
		  list.add("rs");//  塞尔维亚
		  list.add("mk");//  前南马其顿
		  list.add("al");//  阿尔巴尼亚
		  list.add("gr");//  希腊
		  
		  list.add("si");//  斯洛文尼亚
		  list.add("hr");//  克罗地亚
		  list.add("it");//  意大利
		  list.add("va");//  梵蒂冈
		  list.add("sm");//  圣马力诺
		  list.add("mt");//  马耳他
		  list.add("es");//  西班牙
		  list.add("pt");//  葡萄牙
		  list.add("ad");//  安道尔
		  list.add("ba");//  波黑
	}

	 public  boolean isEurope(){

		for (String string : list) {
			// Exact match on the lowercased country part only, so the language part does not count. For
			// example "en_GB" gives true through "gb", and "es_MX" gives false.
			if (Locale.getDefault().getCountry().toLowerCase(Locale.ROOT).equals(string)) {
				return true;
			}
		}
		return false;
	}

}
