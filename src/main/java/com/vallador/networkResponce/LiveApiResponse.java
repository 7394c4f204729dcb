package com.vallador.networkResponce;

import com.google.gson.annotations.SerializedName;
import com.vallador.utils.VariableBag;

/**
 * The server's reply to a payment update: its status and message, the paths it keeps files under,
 * and what the payment changed (a package subscription, or the paid order).
 */
public class LiveApiResponse extends CommonResponse {

    @SerializedName("upload_path")
    private String uploadPath;
    @SerializedName("pdf_path")
    private String pdfPath;
    @SerializedName("id")
    private String id;
    @SerializedName("pacakge_subcription_user")
    private CommonResponse pacakgeSubcriptionUser;
    @SerializedName("buysell_merchent")
    private CommonResponse buysellMerchent;

    public boolean isStatus() {
        return VariableBag.SUCCESS_CODE.equals(getStatus());
    }

    public String getUploadPath() { return uploadPath; }
    public String getPdfPath() { return pdfPath; }
    public String getId() { return id; }
    public CommonResponse getPacakgeSubcriptionUser() { return pacakgeSubcriptionUser; }
    public CommonResponse getBuysellMerchent() { return buysellMerchent; }
}
