package retrofit;

public class NetworkingManger {

    public static final String BASE_URL = "http://api-host.example/API/";

    public static RetrofitAPIServices getRetrofitInstance() {
        return RetrofitClient.getClient().create(RetrofitAPIServices.class);
    }

}
