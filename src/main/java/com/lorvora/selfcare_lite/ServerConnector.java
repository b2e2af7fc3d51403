/*
 * Sends one request to the server and returns the decrypted response text, or null when any step
 * fails. Both methods build the URL, appending the query string for GET, and attach the stored
 * primary number and a one-time IMSI value as headers. They encrypt the parameter map as JSON with
 * PayloadCipher, write it as a params= form body for POST only, then read, log and decrypt the
 * reply. sendSecureRequest differs by needing an https URL and by adding a random randNum
 * parameter before encryption.
 */
package com.lorvora.selfcare_lite;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class ServerConnector {

    /* send request to server */
    public static String sendRequest(Context activity, RequestParams params) {

        /* setup url */
        String paramsUrl = params.getUrl();
        // Only an exact, upper-case "GET" gets the query string; any other method sends the URL as
        // given.
        if (params.getMethod().equals("GET")) {
            paramsUrl += "?" + params.toQueryString();
        }

        BufferedReader reader = null;

        try {
            /* read data from server */
            SharedPreferences sp = activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
            String primaryNo = sp.getString("primary_no", null);
            // The IMSI is read and then cleared from preferences, so the value goes in this
            // request's header but later requests find none until it is stored again.
            String sim_imsi_no = sp.getString("sim_imsi_no", null);
            /* remove imsi no */
            if (sim_imsi_no != null) {
                /* remove imsi no */
                SharedPreferences sp2 = activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp2.edit();
                editor.putString("sim_imsi_no", null);
                editor.commit();
            }
            URL url = new URL(paramsUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connection attempts give up after 5000 ms and fall into the catch, which returns
            // null.
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(params.getMethod());
            conn.setUseCaches(false);
            /*** add request headers ***/
            conn.addRequestProperty("dn", primaryNo); /* a prerequisite key */
            conn.addRequestProperty("imsi", sim_imsi_no);
            conn.addRequestProperty("internal_version", "2");

            /* setup encryption */
            PayloadCipher pc = new PayloadCipher();
            JSONObject jo = new JSONObject(params.getParams());
            String rawData = jo.toString();
            // The form body carries the parameters as JSON, encrypted and then encoded; for a GET
            // this body is built but never written.
            String payload = "params=" + PayloadCipher.encode(pc.encrypt(rawData));

            /* write data to server */
            if (params.getMethod().equals("POST")) {
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn
                        .getOutputStream());
                wr.write(payload);
                wr.flush();
                wr.close();
            }

            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));

            String line = null;
            // readLine drops line breaks, so each is added back as "\n"; a one-line reply "abc"
            // reaches decrypt as "abc\n".
            while ((line = reader.readLine()) != null)
                sb.append(line + "\n");
            String rawResponse = sb.toString();
            Log.d("Raw server data ", rawResponse);
            return new String(pc.decrypt(rawResponse));
        } catch (Exception e) {
            // Any failure, from a bad URL to a cipher error, returns null; HomeDataTask treats
            // null as a network failure.
            return null;
        } finally {
            // The reader is closed here whether reading succeeded or not; errors while closing are
            // ignored.
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
    }

    public static String sendSecureRequest(Context activity, RequestParams params) {

    	/* setup url */
		String url = params.getUrl();
        if (params.getMethod().equals("GET")) {
            url += "?" + params.toQueryString();
        }

        BufferedReader reader = null;
        
        try {
        	    	
        	/* read data from server */
            SharedPreferences sp = activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);  
            String primaryNo  = sp.getString("primary_no", null); 
            String sim_imsi_no  = sp.getString("sim_imsi_no", null); 
            
            /* remove imsi no */
            if(sim_imsi_no != null)
            {
            	/* remove imsi no */
            	SharedPreferences sp2 = activity.getSharedPreferences("user_session_data", Context.MODE_PRIVATE);
        		SharedPreferences.Editor editor = sp2.edit();	        
        		editor.putString("sim_imsi_no", null);
        		editor.commit();
            }

			/* request the url */
			URL requestUrl = new URL(url);
			HttpsURLConnection conn = null;
			
			// Only an https URL gets a connection; for any other protocol conn stays null, the
			// next call on it throws, and the method returns null.
			if(requestUrl.getProtocol().toLowerCase().equals("https"))	{
		        conn = (HttpsURLConnection) requestUrl.openConnection();
			}
			
            conn.setConnectTimeout(5000);
            conn.setRequestMethod(params.getMethod());
            conn.setUseCaches(false);
            /*** add request headers ***/
            conn.addRequestProperty("dn",  primaryNo); /* a prerequisite key */
            conn.addRequestProperty("imsi", sim_imsi_no);
            conn.addRequestProperty("internal_version", "2");

            Random r = new Random();
            // nextInt(8999) returns 0 to 8998, so randNum ranges from 1000 to 9998. It is added to
            // the caller's params object before the JSON is built, so it travels inside the
            // encrypted body.
            int randonNo = r.nextInt(9999 - 1000) + 1000;
            params.addParam("randNum",  Integer.toString(randonNo));
            
            /* setup encryption */
            PayloadCipher pc = new PayloadCipher();
            JSONObject jo = new JSONObject(params.getParams());
            String rawData = jo.toString();
    		String encryptedParams = PayloadCipher.encode(pc.encrypt(rawData));
    		Log.d("Request server data encripted ", encryptedParams);
    		String payload = "params=" + encryptedParams;

            /* write data to server */
            if (params.getMethod().equals("POST")) {
                conn.setDoOutput(true);
                OutputStreamWriter wr = new OutputStreamWriter(conn
                        .getOutputStream());
                wr.write(payload);
                wr.flush();
                wr.close();
            }

            StringBuilder sb = new StringBuilder();
            reader = new BufferedReader(new InputStreamReader(
                    conn.getInputStream()));

            String line = null;
            while ((line = reader.readLine()) != null)
                sb.append(line + "\n");
            String rawResponse = sb.toString();
    		Log.d("Raw server data ", rawResponse);
    		return new String(pc.decrypt(rawResponse));
        } catch (Exception e) {
            return null;
        } finally {
            if (reader != null)
                try {
                    reader.close();
                } catch (IOException e) {
                }
        }
    }
    
   
}
