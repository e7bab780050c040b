/*
 * Keeps match data as Gson JSON in a named preferences file: one cached MatchInfo under one key,
 * and a newest-first list of MatchTeamItem entries under another. One shared instance is created
 * by a holder class the first time getInstance is called. saveTeamItem reads the stored list
 * through loadTeamItems, moves or inserts the item at the front, and writes the whole list back.
 * Both loads return null when nothing is stored or the JSON is malformed.
 */
package app.event2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.pelnetro.isports.home.data.MatchTeamItem;

import app.base.BasePrefs;
import app.gson.GsonManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 赛事模块的相关缓存数据存储
 */
public class MatchCacheStore extends BasePrefs
{
    /**
     * 相关的Key
     */
    public interface PrefKeys {
        /**
         * 缓存的比赛类
         */
        String CACHE_ITEM_KEY = "match_cache_item";
        /**
         * 最近使用的队伍数组
         */
        String TEAM_ITEMS_KEY = "match_team_items";
    }

    /**
     * 使用的SP名称
     */
    private static final String PREFS_NAME = "app_match_prefs";

    public static MatchCacheStore getInstance() {
        // The holder class is loaded, and the instance built, only on the first call; JVM class
        // initialization makes this thread-safe without locking.
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder {
        private static final MatchCacheStore INSTANCE = new MatchCacheStore();

        private InstanceHolder() {
        }

        public static MatchCacheStore getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Private, so instances come only from InstanceHolder.
     */
    private MatchCacheStore() {
    }

    /**
     * 返回使用的SP名称
     */
    @Override
    public String getPrefsName() {
        return PREFS_NAME;
    }

    /**
     * 缓存比赛类
     */
    public void saveMatchCache(MatchInfo matchInfo) {
        if (matchInfo == null) {
            return;
        }
        Gson gson = GsonManager.getInstance().getGson();
        String cache = gson.toJson(matchInfo);
        // apply() writes asynchronously, and each save replaces the previous JSON under this key.
        getPrefs().edit().putString(PrefKeys.CACHE_ITEM_KEY, cache).apply();
    }

    /**
     * 缓存最近使用的队伍
     */
    public void saveTeamItem(MatchTeamItem item) {
        if (item == null) {
            return;
        }
        // Null when nothing is stored or the JSON is malformed; in that case a new list is started
        // below.
        List<MatchTeamItem> cacheItems = loadTeamItems();
        MatchTeamItem removeItem = null;
        if (cacheItems != null) {
            int size = cacheItems.size();
            for (int i = 0; i < size; i++) {
                MatchTeamItem cache = cacheItems.get(i);
                // Entries match by name, not by object identity, and TextUtils.equals treats two
                // null names as equal; only the first match is removed, so the item can be
                // reinserted at the front.
                if (TextUtils.equals(cache.getName(), item.getName())) {
                    removeItem = cache;
                    break;
                }
            }
            if (removeItem != null) {
                cacheItems.remove(removeItem);
            }
        } else {
            cacheItems = new ArrayList<>();
        }
        //这里只存储10条数据，如果数据超过的话则删除最早的一条
        if (cacheItems.size() == 10) {
            // Example: with ten saved teams A..J, saving K drops J at index 9 and puts K first;
            // saving C instead removes C first, leaving nine, so nothing is dropped and C moves to
            // the top.
            cacheItems.remove(9);
        }
        cacheItems.add(0, item);
        Gson gson = GsonManager.getInstance().getGson();
        String cache = gson.toJson(cacheItems);
        getPrefs().edit().putString(PrefKeys.TEAM_ITEMS_KEY, cache).apply();
    }

    /**
     * 清空TeamItems
     */
    public void clearTeamItems() {
        getPrefs().edit().remove(PrefKeys.TEAM_ITEMS_KEY).apply();
    }

    /**
     * 获取缓存的比赛类
     */
    public MatchInfo loadMatchCache() {
        String cache = getPrefs().getString(PrefKeys.CACHE_ITEM_KEY, "");
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        try {
            Gson gson = GsonManager.getInstance().getGson();
            // Malformed JSON is caught below and yields null, so callers get the same null as for
            // an absent cache.
            return gson.fromJson(cache, MatchInfo.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 获取缓存的最近使用的队伍数组
     */
    public List<MatchTeamItem> loadTeamItems() {
        String cache = getPrefs().getString(PrefKeys.TEAM_ITEMS_KEY, "");
        if (TextUtils.isEmpty(cache)) {
            return null;
        }
        try {
            Gson gson = GsonManager.getInstance().getGson();
            // The TypeToken keeps the element type so Gson builds MatchTeamItem objects rather
            // than maps; the ArrayList result lets saveTeamItem remove and insert in place.
            Type collectionType = new TypeToken<ArrayList<MatchTeamItem>>() {
            }.getType();
            return gson.fromJson(cache, collectionType);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return null;
    }
}
