// Stand-in for the VPN SDK's login result (User; also responses.LoginResponse, x2.f_2).
package results;

import com.google.gson.annotations.SerializedName;

public class LoginResult {
    @SerializedName("access_token")
    private final String token;

    public LoginResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
