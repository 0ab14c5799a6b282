/*
 * A thin wrapper over a private SharedPreferences file, named "user" unless another name is
 * passed. It offers typed getters that take caller-supplied defaults and setters that each write
 * one key synchronously, and setPreference only logs the stored entries.
 */
package dordevan.bannermaker.endscreenmaker.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Map;

public class Preference {
    private SharedPreferences sharedPreferences;
    private Context context;
    public Preference(Context context){
        this.context = context;
        sharedPreferences = context.getSharedPreferences("user",Context.MODE_PRIVATE);
    }
    public Preference(Context context, String spname){
        this.context = context;
        sharedPreferences = context.getSharedPreferences(spname,Context.MODE_PRIVATE);
    }
    public int getInt(String key,int default_value){
        return sharedPreferences.getInt(key, default_value);
    }
    public String getString(String key,String default_value){
        return sharedPreferences.getString(key, default_value);
    }

    public boolean getBoolean(String key, boolean defautlvalue){
        return sharedPreferences.getBoolean(key, defautlvalue);
    }
    /**
     * commit() writes on the calling thread and returns whether the write succeeded, so these
     * setters block but can report failure.
     */
    public boolean putInt(String key,int value){
        SharedPreferences.Editor spedit = sharedPreferences.edit();
        spedit.putInt(key, value);
        return spedit.commit();
    }
    public boolean putString(String key,String value){
        SharedPreferences.Editor spedit = sharedPreferences.edit();
        spedit.putString(key, value);
        return spedit.commit();
    }

    public boolean putBoolean(String key,boolean value){
        SharedPreferences.Editor spedit = sharedPreferences.edit();
        spedit.putBoolean(key, value);
        return spedit.commit();
    }


    public void setPreference(){
        // Logs every entry at warning level with an empty tag, formatted as key<TypeName> = value.
        Map map = sharedPreferences.getAll();
        for (Object object : map.keySet())
            Log.w("",object+"<"+map.get(object).getClass().getSimpleName()+"> =  "+map.get(object).toString());
    }
}
