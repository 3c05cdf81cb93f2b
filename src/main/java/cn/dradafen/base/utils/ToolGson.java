/*
 * Wraps Gson to convert JSON strings to and from Java objects, lists and maps. Each call builds a
 * new Gson instance, so calls share nothing except the lazily created singleton.
 */
package cn.dradafen.base.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GSON实体于json转换
 **/
public class ToolGson {

    private static ToolGson mInstance = null;

    private ToolGson() {
    }

    public static ToolGson getInstance() {
        if (mInstance == null) {
            mInstance = new ToolGson();
        }

        return mInstance;
    }

    /**
     * 将HTTP返回的json转成java bean
     *
     * @param json
     * @param cls
     * @return Object java bean
     */
    public <T> T jsonToBean(String json, Class<T> cls) {
        Gson gson = new Gson();
        Object t = null;
        // A parse error is printed and returns null instead of throwing.
        try {
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) t;
    }

    /**
     *@return String json格式字符串
     * @parameter Object 实体对象
     * @desc 将实体对象转成json传给HTTP
     */
    public String toJson(Object obj) {
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * @return Object List对象
     * @parameter String json格式字符串, Class对象
     * @desc json转List
     */
    public <T> ArrayList<T> jsonToList(String json, Class<T> cls) {
        Gson gson = new Gson();
        ArrayList<T> mList = new ArrayList<T>();
        // Throws if json is not a JSON array. Each element is converted on its own with cls, so
        // "[{},{}]" gives two objects with default fields.
        JsonArray array = new JsonParser().parse(json).getAsJsonArray();
        for (final JsonElement elem : array) {
            T t = gson.fromJson(elem, cls);
            mList.add(t);
        }
        return mList;
    }

    /**
     * T is erased at runtime, so Gson gets no concrete value type and fills the maps with its
     * default types: JSON numbers become Double and nested objects become maps. Unlike jsonToBean,
     * parse errors are thrown.
     */
    public < T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> maps = null;
        Gson gson = new Gson();
        maps = gson.fromJson(gsonString,
                new TypeToken<List<Map<String, T>>>() {
                }.getType());
        return maps;
    }

    public < T>  Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        Gson gson = new Gson();
        map = gson.fromJson(gsonString, new TypeToken<Map<String, T>>() {
        }.getType());
        return map;
    }


}
