/*
 * Hands out implementations of the API interface, each created from the one shared Retrofit
 * client, whose root address is BASE_URL.
 */
package retrofit;

public class NetworkingManger {

    // The system property ralsavan.api.url points the app at another server, such as the stand-in.
    public static final String BASE_URL = System.getProperty("ralsavan.api.url", "http://api-host.example/API/");

    public static RetrofitAPIServices getRetrofitInstance() {
        return RetrofitClient.getClient().create(RetrofitAPIServices.class);
    }

}
