/*
 * Converts between Java values and column values in pairs. Writers serialize with Gson.toJson, and
 * readers parse text with org.json's JSONArray, then map each element field by field or hand its
 * JSON text to Gson. On JSONException, readers print the stack trace and return what they had
 * collected so far, so bad text becomes an empty or shortened result. Same-named overloads work
 * because Room picks a converter by parameter and return type.
 */
package com.lorvalor.anerlisawlp.services;

import android.arch.persistence.room.TypeConverter;

import com.google.gson.Gson;
import com.lorvalor.anerlisawlp.model.BellyBurningDay;
import com.lorvalor.anerlisawlp.model.DPlan;
import com.lorvalor.anerlisawlp.model.Ingradient;
import com.lorvalor.anerlisawlp.model.Plan;
import com.lorvalor.anerlisawlp.model.Schedule;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Room type converters that store lists, arrays, dates and booleans as JSON strings or numbers.
 */
public class MyTypeConverters {

    /**
     * Reads the keys day, dietPlanId, plans and id from each object. If a key is missing or of the
     * wrong type, the loop stops with the items parsed so far. For example, three objects where
     * the second lacks id give an array holding only the first.
     */
    @TypeConverter
    public static DPlan[] dplansTypeConverter(String value){
        List<DPlan> dPlanList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                DPlan dPlan = new DPlan();
                dPlan.setDay(jsonObject.getString("day"));
                dPlan.setDietPlanId(jsonObject.getLong("dietPlanId"));
                dPlan.setPlans(jsonObject.getString("plans"));
                dPlan.setId(jsonObject.getLong("id"));

                dPlanList.add(dPlan);
            }

        }catch (JSONException jex){
            jex.printStackTrace();
        }
        // Passing an array of the exact size lets toArray fill and return that same array.
        return dPlanList.toArray(new DPlan[dPlanList.size()]);
    }

    @TypeConverter
    public static String dplansToString(DPlan[] value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }





    @TypeConverter
    public static String ingradientsToString(Ingradient [] ingradients){
        Gson gson = new Gson();
        return gson.toJson(ingradients);
    }
    @TypeConverter
    public static String ingradientsListToString(List<Ingradient> ingradientList){
        Gson gson = new Gson();
        return gson.toJson(ingradientList);
    }
    /**
     * getString coerces non-string elements, so [1,"a"] becomes the strings "1" and "a". A null or
     * malformed value gives an empty array.
     */
    @TypeConverter
    public static  String[] arrayTypeConverter(String value){
        List<String> stringList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);

            for (int i = 0; i <jsonArray.length() ; i++) {
                String val = jsonArray.getString(i);
                stringList.add(val);
            }

        }catch (JSONException jsoE){
            jsoE.printStackTrace();
        }
        return stringList.toArray(new String[stringList.size()]);
    }
    @TypeConverter
    public static String arrayStringConverter(String[] value){
        Gson gson = new Gson();
        return gson.toJson(value);
    }

    /**
     * Each element must be a JSON object; its text is handed to Gson, which fills Ingradient by
     * its own field mapping.
     */
    @TypeConverter
    public static Ingradient[] ingradientsTypeConverter(String value){

        List<Ingradient> ingradients = new ArrayList<Ingradient>();
        try {
            Gson gson = new Gson();
            JSONArray jsonArray = new JSONArray(value);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObjectIngradient = jsonArray.getJSONObject(i);
                Ingradient ingradient = gson.fromJson(jsonObjectIngradient.toString(),Ingradient.class);
                ingradients.add(ingradient);
            }
        }catch (JSONException ex) {
            ex.printStackTrace();
        }
        return ingradients.toArray(new Ingradient[ingradients.size()]);
    }
    /**
     * Same as ingradientsTypeConverter, but returns the mutable ArrayList itself instead of an
     * array.
     */
    @TypeConverter
    public static List<Ingradient> ingradientsListTypeConverter(String value){
        List<Ingradient>ingradients =new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            Gson gson = new Gson();

            for(int i=0; i<jsonArray.length();i++){
                Ingradient ingradient = gson.fromJson(jsonArray.getJSONObject(i).toString(),Ingradient.class);
                ingradients.add(ingradient);

            }
        }catch (JSONException ex){
            ex.printStackTrace();
        }

        return ingradients;
    }

    @TypeConverter
    public static String scheduleConverter(List<Schedule> scheduleList){
        Gson gson = new Gson();
        return gson.toJson(scheduleList);
    }

    /**
     * getString on an object element yields that object's JSON text, which Gson then parses into a
     * Schedule.
     */
    @TypeConverter
    public static List<Schedule> scheduleConverter(String sSchedule){
        Gson gson = new Gson();
        List<Schedule> schedules = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(sSchedule);
            for (int i = 0; i <jsonArray.length() ; i++) {
                Schedule schedule = gson.fromJson(jsonArray.getString(i),Schedule.class);
                schedules.add(schedule);
            }

        }catch (JSONException je){
            je.printStackTrace();
        }
        return schedules;
    }

    @TypeConverter
    public static  List<Plan> plansConverter(String value){
        List<Plan> planList = new ArrayList<>();
        Gson gson = new Gson();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i <jsonArray.length() ; i++) {
                Plan plan = gson.fromJson(jsonArray.getString(i),Plan.class);
                planList.add(plan);
            }
        }catch (JSONException je ){
            je.printStackTrace();
        }
        return planList;
    }

    @TypeConverter
    public static String plansConverter(List<Plan> planList){
        Gson gson = new Gson();
        return  gson.toJson(planList);
    }


    @TypeConverter
    public static String bellyPlansConverter(List<BellyBurningDay.Plan> planList){
        Gson gson = new Gson();
        return  gson.toJson(planList);
    }

    @TypeConverter
    public static List<BellyBurningDay.Plan> bellyPlansConverter(String value){
        Gson gson = new Gson();
        List<BellyBurningDay.Plan> planList = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(value);
            for (int i = 0; i <jsonArray.length() ; i++) {
                BellyBurningDay.Plan plan = gson.fromJson(jsonArray.getString(i),BellyBurningDay.Plan.class);
                planList.add(plan);
            }

        }catch (JSONException je){
            je.printStackTrace();
        }
        return planList;

    }
    @TypeConverter
    public static long dateConverter(Date date){
        return date.getTime();
    }
    @TypeConverter
    public static Date timeDateConverter(long timeMilli){
        Date date = new Date();
        date.setTime(timeMilli);
        return date;
    }

    @TypeConverter
    public static int booleanTypeConverter(boolean value){
        // Stores true as 1 and false as 0.
        return value ? 1 : 0;
    }
    @TypeConverter
    public static boolean booleanTypeConverter(int value){
        // Only exactly 1 reads as true, so a stored 2 or -1 comes back as false.
        return value == 1;
    }
}
