/*
 * Part of the server's replacement (see StubServer): the home page (getHomePageData, read as
 * MainPageBean and HomePageBean), its news strip (refreshHPNews) and the news list by category
 * with paging (newsList, read as NewsListBean). News, banners and products are held in the store.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

import server.StubServer.Refusal;
import server.StubServer.User;

final class Home {

    /** How many of the newest news items the home page's strip gets. */
    private static final int HOME_NEWS = 3;

    private Home() {
    }

    static void register(final StubServer s) {
        s.on("v1/user/getHomePageData.json", req -> {
            // The home page is shown before login too; the commission and the open orders only
            // come with a session.
            User u = s.sessionUser(req);
            JsonObject data = new JsonObject();
            if (u != null) {
                data.addProperty("performance", u.performance);
                data.addProperty("unCommitedLoanCount", String.valueOf(u.uncommittedLoans));
            }
            data.add("news", homeNews(s));
            data.add("banner", sorted(s.banners));
            data.add("middleBanner", sorted(s.middleBanners));
            data.add("products", sorted(s.products));
            for (Map.Entry<String, JsonObject> tile : s.productTiles.entrySet()) {
                data.add(tile.getKey(), tile.getValue().deepCopy());
            }
            return data;
        });
        s.on("news/v1/refreshHPNews.json", req -> {
            JsonObject data = new JsonObject();
            data.add("news", homeNews(s));
            return data;
        });
        s.on("news/v1/newsList.json", req -> {
            long pageNo = number(req, "pageNo", 1);
            long pageSize = number(req, "pageSize", 10);
            long type = number(req, "type", 0);
            if (pageNo < 1 || pageSize < 1) {
                throw new Refusal(0, "分页参数不正确");
            }
            List<JsonObject> hits = new ArrayList<>();
            synchronized (s.news) {
                for (int i = s.news.size() - 1; i >= 0; i--) {
                    JsonObject n = s.news.get(i);
                    if (type == 0 || n.get("type").getAsLong() == type) {
                        hits.add(n);
                    }
                }
            }
            JsonArray page = new JsonArray();
            for (long i = (pageNo - 1) * pageSize; i < Math.min(hits.size(), pageNo * pageSize); i++) {
                JsonObject n = hits.get((int) i);
                JsonObject item = new JsonObject();
                for (String key : new String[] {"newsId", "title", "pic", "quantity"}) {
                    item.add(key, n.get(key));
                }
                item.addProperty("createDateStr",
                    new SimpleDateFormat("yyyy-MM-dd").format(new Date(n.get("createTime").getAsLong())));
                page.add(item);
            }
            return page;
        });
    }

    /** Stores a news item: newsId, title, category type, picture, comment and read counts. */
    static JsonObject add(StubServer s, String title, int type, String pic) {
        if (title == null || title.trim().isEmpty() || (type != 1 && type != 2)) {
            throw new IllegalArgumentException("a news item needs a title and type 1 or 2");
        }
        JsonObject n = new JsonObject();
        n.addProperty("title", title);
        n.addProperty("type", type);
        n.addProperty("pic", pic);
        n.addProperty("quantity", 0);
        n.addProperty("reads", 0);
        n.addProperty("createTime", System.currentTimeMillis());
        synchronized (s.news) {
            n.addProperty("newsId", String.valueOf(s.news.size() + 1));
            s.news.add(n);
        }
        return n;
    }

    /** The newest news items as NewsEntity reads them: title, count (of reads), newsId. */
    private static JsonArray homeNews(StubServer s) {
        JsonArray out = new JsonArray();
        synchronized (s.news) {
            for (int i = s.news.size() - 1; i >= 0 && out.size() < HOME_NEWS; i--) {
                JsonObject n = s.news.get(i);
                JsonObject item = new JsonObject();
                item.add("newsId", n.get("newsId"));
                item.add("title", n.get("title"));
                item.addProperty("count", n.get("reads").getAsString());
                out.add(item);
            }
        }
        return out;
    }

    /** A copy of a stored list in the order of its "sort" field (items without one last). */
    private static JsonArray sorted(List<JsonObject> list) {
        List<JsonObject> copy;
        synchronized (list) {
            copy = new ArrayList<>(list);
        }
        copy.sort(Comparator.comparingDouble(o -> {
            JsonElement sort = o.get("sort");
            try {
                return sort == null ? Double.MAX_VALUE : sort.getAsDouble();
            } catch (RuntimeException e) {
                return Double.MAX_VALUE;
            }
        }));
        JsonArray out = new JsonArray();
        for (JsonObject o : copy) {
            out.add(o.deepCopy());
        }
        return out;
    }

    private static long number(StubServer.Req req, String key, long absent) {
        String v = req.str(key);
        if (v == null || v.trim().isEmpty()) {
            return absent;
        }
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal(0, "参数不正确: " + key);
        }
    }
}
