/*
 * Lazily builds one Retrofit instance on the first request and returns that same instance to every
 * later caller. It is pointed at BASE_URL and uses Gson to turn responses into beans.
 */
package retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private static Retrofit retrofit = null;



    public static Retrofit getClient() {


        // Once built, the client is reused, so a later change to BASE_URL's source has no effect.
        if (retrofit != null)
            return retrofit;

         retrofit = new Retrofit.Builder()
                 .baseUrl(NetworkingManger.BASE_URL)
                 .addConverterFactory(GsonConverterFactory.create())
                 .build();

        return  retrofit;
    }
}
