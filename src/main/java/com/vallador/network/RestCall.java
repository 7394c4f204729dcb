package com.vallador.network;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import rx.Observable;
import com.vallador.networkResponce.EmojiResponse;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

/**
 * The app's server calls. Replies are GzipUtils-encoded JSON text.
 */
public interface RestCall {

    @Multipart
    @POST("tenantController.php")
    Observable<String> addTenantNew(@Part("tenant_photo") RequestBody tenantPhoto, @Part("action") RequestBody action,
                                    @Part("society_id") RequestBody societyId, @Part("first_name") RequestBody firstName,
                                    @Part("last_name") RequestBody lastName, @Part("mobile_number") RequestBody mobileNumber,
                                    @Part("tenant_email") RequestBody tenantEmail, @Part("owner_first_name") RequestBody ownerFirstName,
                                    @Part("owner_last_name") RequestBody ownerLastName, @Part("owner_email") RequestBody ownerEmail,
                                    @Part("owner_mobile") RequestBody ownerMobile, @Part("user_id") RequestBody userId,
                                    @Part("unit_id") RequestBody unitId, @Part("block_id") RequestBody blockId,
                                    @Part("floor_id") RequestBody floorId, @Part("society_name") RequestBody societyName,
                                    @Part("agreement_end_date") RequestBody agreementEndDate, @Part("gender") RequestBody gender,
                                    @Part("agreement_start_date") RequestBody agreementStartDate, @Part("country_code") RequestBody countryCode,
                                    @Part List<MultipartBody.Part> tenantDocs, @Part List<MultipartBody.Part> policeDocs,
                                    @Part("permanent_address") RequestBody permanentAddress, @Part("language_id") RequestBody languageId);

    /** On the common server (VariableBag.COMMON_URL); the reply is plain JSON. */
    @FormUrlEncoded
    @POST("emojiController.php")
    Observable<EmojiResponse> getEmoji(@Field("action") String action);

    /** Members, or recent chats, by action. */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> getChatList(@Field("action") String action, @Field("society_id") String societyId,
                                   @Field("user_id") String userId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> chat_delete_group(@Field("action") String action, @Field("chat_id") String chatId,
                                         @Field("society_id") String societyId, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> addChatGroup(@Field("action") String action, @Field("society_id") String societyId,
                                    @Field("user_id") String userId, @Field("group_name") String groupName,
                                    @Field("member_ids") String memberIds, @Field("language_id") String languageId);

    /** The last message of a Firebase chat, for the recent chats. */
    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> updateFireChat(@Field("action") String action, @Field("society_id") String societyId,
                                      @Field("user_id") String userId, @Field("chat_with") String chatWith,
                                      @Field("last_msg") String lastMsg, @Field("language_id") String languageId);

    @FormUrlEncoded
    @POST("chatController.php")
    Observable<String> updateChatGroupName(@Field("action") String action, @Field("society_id") String societyId,
                                           @Field("group_id") String groupId, @Field("group_name") String groupName,
                                           @Field("language_id") String languageId);
}
