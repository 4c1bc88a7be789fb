/*
 * Reads and writes city lists as XML with Android's pull parser and serializer. parse walks the
 * events once: a City start tag opens a CityBean, its attributes or its ID, CityName and PID child
 * elements fill it, and the matching end tag adds it to the list. serialize writes a Citys root
 * with one City element per bean, carrying ID, CityName and PID as attributes in the order parse
 * reads them.
 */
package com.garnera.ddt.region;

import android.util.Xml;

import com.garnera.ddt.bean.CityBean;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

/**
 * 市级解析
 */
public class CityXmlCodec implements CityCodec {

    /**
     * 使用pull解析器解析
     */
    @Override
    public List<CityBean> parse(InputStream is) throws Exception {
        List<CityBean> citys = null;
        CityBean listdatas = null;
        //得到pull解析器
        XmlPullParser parser = Xml.newPullParser();
        //初始化pull解析器
        parser.setInput(is, "UTF-8");

        //触发第一个事件
        int event = parser.getEventType();

        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                case XmlPullParser.START_DOCUMENT: {
                    // getEventType reports START_DOCUMENT first, so the list is created before any
                    // tag is handled.
                    citys = new ArrayList<CityBean>();
                    break;
                }
                case XmlPullParser.START_TAG: {

                    // 当pull解析器触发开始元素事件的处理代码
                    String name = parser.getName();

                    //使用parser.getAttributeCount()也可以 遍历出属性名字和属性值
                    if (name.equals("City")) {
                        listdatas = new CityBean();

                        if (parser.getAttributeCount() > 0) {
                            // Attributes are read by position, not name: 0 is the id, 1 the name
                            // and 2 the province id. A City with fewer than three attributes
                            // throws here.
                            String id = parser.getAttributeValue(0);
                            listdatas.setId(Integer.parseInt(id));

                            String cn = parser.getAttributeValue(1);
                            listdatas.setName(cn);

                            String pcode = parser.getAttributeValue(2);
                            listdatas.setProviceID(Integer.parseInt(pcode));
                        }

                    } else if (name.equals("ID")) {
                        // nextText reads the element's text and moves to its end tag. An ID,
                        // CityName or PID tag outside a City finds listdatas null and throws.
                        listdatas.setId(Integer.parseInt(parser.nextText()));
                    } else if (name.equals("CityName")) {
                        listdatas.setName(parser.nextText());
                    } else if (name.equals("PID")) {
                        listdatas.setProviceID(Integer.parseInt(parser.nextText()));
                    }

                    break;
                }
                case XmlPullParser.END_TAG: {

                    // 当pull解析器触发结束元素事件的处理代码
                    if (parser.getName().equals("City")) {
                        citys.add(listdatas);
                        // Reset so child tags after a City cannot write into the bean just added.
                        listdatas = null;
                    }

                    break;
                }
            }

            //继续触发下一个事件
            event = parser.next();
        }

        return citys;
    }

    /**
     * 序列化
     */

    @Override
    public String serialize(List<CityBean> setings) throws Exception {
        //创建一个xml的序列化器
        XmlSerializer serialize = Xml.newSerializer();
        StringWriter writer = new StringWriter();

        serialize.setOutput(writer);

        serialize.startDocument("UTF-8", true);
        serialize.startTag("", "Citys");

        for (CityBean msg : setings) {
            serialize.startTag("", "City");

            // Concatenating with an empty string turns the numbers into text, and a null name is
            // written as "null".
            serialize.attribute("", "ID", msg.getId() + "");
            serialize.attribute("", "CityName", msg.getName() + "");
            serialize.attribute("", "PID", msg.getProviceID() + "");
            serialize.endTag("", "City");
        }

        serialize.endTag("", "Citys");
        serialize.endDocument();

        return writer.toString();
    }

}
