/*
 * Parses the JSON reply from the init endpoint into an InitResult holding a list of
 * AppCredentials. On status "0" the result is saved to AppInfoStore before initResultSuccess is
 * called, so the stored credentials are in place when the callback runs. Any other status goes to
 * initFailure.
 */
package auth.login;

import com.rich.oauth.callback.InitResultCallback;
import com.rich.oauth.util.JsonBuildUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import rich.AppInfoStore;

public class InitResponseHandler implements RequestCallbacks.SuccessCallback {
    public final AppInfoStore appInfoStore;
    public final InitResultCallback callback;

        public InitResponseHandler(AppInfoStore appInfoStore, InitResultCallback callback) {
            this.appInfoStore = appInfoStore;
            this.callback = callback;
        }

        @Override
        public void onResponse(Object obj) {
            JSONObject json = (JSONObject) obj;

            // A null reply fails early with a local code, so nothing is saved.
            if (json == null) {
                callback.initFailure(JsonBuildUtil.getJsonString(55557, "初始化接口obj为null"));
                return;
            }
            InitResult initResult = new InitResult();
            initResult.status = json.optString("status");
            initResult.msg = json.optString("msg");
            JSONArray info = json.optJSONArray("info");
            ArrayList<InitResult.AppCredentials> appCredentialsList = new ArrayList<>();
            initResult.credentialsList = appCredentialsList;
            // Credentials are parsed before the status check. Missing fields become "" or 0 from
            // the opt getters; an error reply may carry no info array at all.
            for (int i = 0; info != null && i < info.length(); i++) {
                InitResult.AppCredentials credentials = new InitResult.AppCredentials();
                // Each info element must be an object: optJSONObject returns null otherwise, and
                // the reads below would then fail.
                JSONObject jsonObject = info.optJSONObject(i);
                credentials.appId = jsonObject.optString("appId");
                credentials.appSecret = jsonObject.optString("appSecret");
                credentials.serviceType = jsonObject.optInt("serviceType");
                credentials.rsaKey = jsonObject.optString("rsaKey");
                appCredentialsList.add(credentials);
            }
            // Only the exact string "0" counts as success, and saving comes before the callback so
            // listeners can read the stored result.
            if ("0".equals(initResult.status)) {
                appInfoStore.saveInitResult(initResult);
                callback.initResultSuccess(initResult);
            } else {
                // The status is parsed as the error code, so status "1" gives code 1; a
                // non-numeric status throws NumberFormatException here.
                callback.initFailure(JsonBuildUtil.getJsonString(Integer.parseInt(json.optString("status")), json.optString("msg")));
            }
        }
}
