// Stand-in for TinyPinyin (com.github.promeg): not served; city names whose characters have more
// than one reading.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import com.github.promeg.pinyinhelper.PinyinMapDict;

import java.util.HashMap;
import java.util.Map;

public class CnCityDict extends PinyinMapDict {
    private static CnCityDict instance;
    private final Map<String, String[]> map = new HashMap<>();

    private CnCityDict() {
        String[] cities = {"重庆:CHONG QING", "长沙:CHANG SHA", "长春:CHANG CHUN", "长治:CHANG ZHI",
                "厦门:XIA MEN", "蚌埠:BENG BU", "六安:LU AN", "丽水:LI SHUI", "乐山:LE SHAN",
                "朝阳:CHAO YANG", "大理:DA LI", "东阿:DONG E", "单县:SHAN XIAN", "台州:TAI ZHOU",
                "番禺:PAN YU", "铅山:YAN SHAN", "长葛:CHANG GE", "长垣:CHANG YUAN"};
        for (String c : cities) {
            String[] kv = c.split(":");
            map.put(kv[0], kv[1].split(" "));
        }
    }

    /**
     * The context is unused and only the 18 names above are known; the library's dictionary reads
     * a far longer city list from the app's assets.
     */
    public static synchronized CnCityDict getInstance(Context context) {
        if (instance == null) {
            instance = new CnCityDict();
        }
        return instance;
    }

    @Override
    public Map<String, String[]> mapping() {
        return map;
    }
}
