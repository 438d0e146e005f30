// Small replacement for the jaku Roku ECP library: reads the /query/apps answer (<apps><app id="12">Netflix</app>...</apps>) into channels.
package com.jaku.parser;

import com.jaku.core.JakuParser;
import com.jaku.model.Channel;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

public class AppsParser implements JakuParser<List<Channel>> {
    @Override
    public List<Channel> parse(String body) throws IOException {
        NodeList apps;
        try {
            apps = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)))
                    .getElementsByTagName("app");
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Unreadable /query/apps answer", e);
        }
        List<Channel> channels = new ArrayList<>();
        for (int i = 0; i < apps.getLength(); i++) {
            Element app = (Element) apps.item(i);
            channels.add(new Channel(app.getAttribute("id"), app.getTextContent().trim()));
        }
        return channels;
    }
}
