/*
 * Parses province lists from XML with Android's pull parser in one pass over the events. A
 * Province start tag opens a ProviceBean, its first two attributes or its ID and ProvinceName
 * children fill it, and the matching end tag adds it to the list. Serialization always yields
 * null.
 */
package com.garnera.ddt.region;

import android.util.Xml;

import com.garnera.ddt.bean.ProviceBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

/**
 * 省会级解析器
 */
public class ProvinceXmlCodec implements ProvinceCodec {
    /**
     * 使用pull解析器解析
     */
    @Override
    public List<ProviceBean> parse(InputStream is) throws Exception {
        List<ProviceBean> provices = null;
        ProviceBean listdatas = null;
        //得到pull解析器
        XmlPullParser parser = Xml.newPullParser();
        //初始化pull解析器
        parser.setInput(is, "UTF-8");

        //触发第一个事件
        int event = parser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    provices = new ArrayList<ProviceBean>();
                    break;
                }
                case XmlPullParser.START_TAG: {

                    // 当pull解析器触发开始元素事件的处理代码
                    String name = parser.getName();

                    //使用parser.getAttributeCount()也可以 遍历出属性名字和属性值
                    if (name.equals("Province")) {
                        listdatas = new ProviceBean();

                        if (parser.getAttributeCount() > 0) {
                            // Attributes are read by position: 0 is the id and 1 the name; a third
                            // attribute is ignored.
                            String id = parser.getAttributeValue(0);
                            listdatas.setId(Integer.parseInt(id));

                            String cn = parser.getAttributeValue(1);
                            listdatas.setName(cn);
                        }

                    } else if (name.equals("ID")) {
                        // Only the ID text is trimmed, so spaces around the number still parse,
                        // while names keep their whitespace.
                        listdatas.setId(Integer.parseInt(parser.nextText().trim()));
                    } else if (name.equals("ProvinceName")) {
                        listdatas.setName(parser.nextText());
                    }

                    break;
                }
                case XmlPullParser.END_TAG: {

                    // 当pull解析器触发结束元素事件的处理代码
                    if (parser.getName().equals("Province")) {
                        provices.add(listdatas);
                        // Reset so child tags after a Province find null rather than the stored
                        // bean.
                        listdatas = null;
                    }

                    break;
                }
            }

            //继续触发下一个事件
            event = parser.next();
        }

        return provices;
    }

    /**
     * 不支持序列化，返回null
     */
    @Override
    public String serialize(List<ProviceBean> setings) throws Exception {
        return null;
    }

}
