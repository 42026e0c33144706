/*
 * Declares the backend endpoints as a Retrofit interface: each abstract method becomes an HTTP
 * call whose relative path is resolved against the Retrofit base URL, returned as an RxJava
 * Observable. Parameters travel as query strings (@Query), url-encoded form fields (@Field, paired
 * with @FormUrlEncoded), multipart parts (@Part, paired with @Multipart) or a prebuilt body
 * (@Body). Every reply is parsed into BaseBean around its payload type except subAnswerOneByone,
 * which yields a raw String. Some paths back several methods: exam/mockExamList serves three paper
 * lists, errorChapterList and errorSectionList two typed variants each. HeaderInterceptor uses
 * BASE_URL to recognise these calls, while getDomainName's absolute URL bypasses the base URL.
 */
package com.dorronix.manmachine.network;

import com.dorronix.manmachine.model.bean.AddressBean;
import com.dorronix.manmachine.model.bean.BonusShareBean;
import com.dorronix.manmachine.model.bean.ChapterBean;
import com.dorronix.manmachine.model.bean.CollectChapterBean;
import com.dorronix.manmachine.model.bean.CollecteTestBean;
import com.dorronix.manmachine.model.bean.ConfirmOrderBean;
import com.dorronix.manmachine.model.bean.CouponBean;
import com.dorronix.manmachine.model.bean.CourseBean;
import com.dorronix.manmachine.model.bean.CourseInfoBean;
import com.dorronix.manmachine.model.bean.DataBean;
import com.dorronix.manmachine.model.bean.DomainBean;
import com.dorronix.manmachine.model.bean.ErrorChapterBean;
import com.dorronix.manmachine.model.bean.ErrorSectionListBean;
import com.dorronix.manmachine.model.bean.ExaminationTypeBean;
import com.dorronix.manmachine.model.bean.GeneratingBean;
import com.dorronix.manmachine.model.bean.GoldCoinRecordBean;
import com.dorronix.manmachine.model.bean.Imitate2Bean;
import com.dorronix.manmachine.model.bean.ImitateShareBean;
import com.dorronix.manmachine.model.bean.LearnCureBean;
import com.dorronix.manmachine.model.bean.LearnDiagnoseBean;
import com.dorronix.manmachine.model.bean.LessonBean;
import com.dorronix.manmachine.model.bean.LivingBean;
import com.dorronix.manmachine.model.bean.LoginBean;
import com.dorronix.manmachine.model.bean.MedicalBean;
import com.dorronix.manmachine.model.bean.MessageBean;
import com.dorronix.manmachine.model.bean.MessageListBean;
import com.dorronix.manmachine.model.bean.MessageRemindBean;
import com.dorronix.manmachine.model.bean.MessageSettingBean;
import com.dorronix.manmachine.model.bean.MineBean;
import com.dorronix.manmachine.model.bean.MyGoldSumBean;
import com.dorronix.manmachine.model.bean.MyTwoCodeBean;
import com.dorronix.manmachine.model.bean.NewTestBean;
import com.dorronix.manmachine.model.bean.NullBean;
import com.dorronix.manmachine.model.bean.OrderFormBean;
import com.dorronix.manmachine.model.bean.OrderFormDetailsBean;
import com.dorronix.manmachine.model.bean.PartBean;
import com.dorronix.manmachine.model.bean.PartXuekeListBean;
import com.dorronix.manmachine.model.bean.ReErrorPartBean;
import com.dorronix.manmachine.model.bean.RechageCoinBean;
import com.dorronix.manmachine.model.bean.RecommendBean;
import com.dorronix.manmachine.model.bean.ReplayBean;
import com.dorronix.manmachine.model.bean.SchoolBannerBean;
import com.dorronix.manmachine.model.bean.SecretGuessBean;
import com.dorronix.manmachine.model.bean.ShareBean;
import com.dorronix.manmachine.model.bean.ShareRedBean;
import com.dorronix.manmachine.model.bean.SubmitPayBean;
import com.dorronix.manmachine.model.bean.SystemBean;
import com.dorronix.manmachine.model.bean.TestReportBean;
import com.dorronix.manmachine.model.bean.TestentryBean;
import com.dorronix.manmachine.model.bean.UploadHeadImgBean;
import com.dorronix.manmachine.model.bean.VersionCodeBean;
import com.dorronix.manmachine.model.bean.WeeklyNewBean;
import com.dorronix.manmachine.model.bean.WeekreportBean;
import com.dorronix.manmachine.sdk.base.BaseBean;
import com.dorronix.manmachine.ui.chapter.SubjectBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 业务网络接口
 */
public interface ApiService {

    /**
     * A constant on an interface is implicitly public, static and final. HeaderInterceptor checks
     * whether a request URL contains this exact string to decide that the request belongs to this
     * API and needs the auth headers and agent parameter, so changing it changes which calls
     * receive them. When it serves as the Retrofit base URL, the trailing slash matters: the
     * relative paths below have no leading slash and are appended after it, giving for example
     * this value followed by exam/systemPractice. Without the slash, the last segment would be
     * replaced instead of kept.
     */
    public static final String BASE_URL = "http://mmc.exam-app.example/api/v1.0/";

    /**
     * Form-encoded POST carrying only the phone number. register, codeLogin, modifyPassword and
     * changePhone each send a code field next to a phone field. The Observable is cold: nothing is
     * sent until a subscriber attaches, and each new subscription sends the request again.
     */
    @POST("identifyCode")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> getCode(@Field("phone") String phone);

    // 上传文件
    @POST("user/myfeedback")
    @Multipart
    Observable<BaseBean<DataBean>> myfeedback(
            @Part("type") RequestBody type,
            @Part("content") RequestBody content,
            @Part MultipartBody.Part file,
            @Part("phone") RequestBody phone);

    @GET("user/myindex")
    Observable<BaseBean<MineBean>> myindex(@Query("subjectid") String subjectid);

    /**
     * 考点演练【专项，套题】
     *
     * @param subjectid
     * @param xuekeid
     * @return systemPractice
     * 专项，套题 section
     * 专项的section类型为0
     * 题型：singleChoice：0 多选：multChoice  单选：singleChoice  填空：fill  事件（真题）：essay  材料（真题）:material
     * section内的progress是	已答题个数，index是题型排序，sum和random用不到
     * practiceid是练习ID，如果有值就说明当前section的某个套题有历史答题，跳转时候要带着practiceid跳到答题页
     * due便是休闲练习problem的记录条数，accuracy：0.68代表正确率
     */
    @POST("exam/systemPractice")
    Observable<BaseBean<SystemBean>> getSystemPractice(@Query("subjectid") String
                                                               subjectid, @Query("xuekeid") String xuekeid);


    /**
     * 获取试卷题目
     *
     * @param paperid
     * @return
     */
    @POST("exam/gettestquestion")
    Observable<BaseBean<NewTestBean>> abilityTest(@Query("testpaperid") String paperid);


    /**
     * 题目答案提交
     *
     * @param testpaperid  试卷ID
     * @param questionid   试题ID
     * @param answercontent 	回答答案
     * @param status    试题执行状态  未答题：false  答题：true
     * @param progress    答题到了第几题
     * @return
     */
    @POST("exam/recordLog")
    Observable<String> subAnswerOneByone(@Query("paperid") String testpaperid,
                                         @Query("questionid") String questionid,
                                         @Query("status") boolean status,
                                         @Query("progress") int progress,
                                         @Query("answercontent") String answercontent);


    /**
     * 答题题目收藏取消
     *
     * @param testpaperid
     * @param questionid
     * @return
     */
    @POST("exam/collection")
    Observable<BaseBean<CollecteTestBean>> collecteTest(@Query("paperid") String testpaperid,
                                                        @Query("questionid") String questionid);


    /**
     * 点击收藏题目列表接口【收藏题目】
     *
     * @return
     */
    @POST("exam/getmyfavoritequestion")
    Observable<BaseBean<NewTestBean>> getCollectedTests(@Query("testpaperid") String testpaperid);

    /**
     * ⑧模拟考场【实考】
     */
    @POST("exam/mockExamList")
    Observable<BaseBean<ImitateShareBean>> getYearTruepaper(@Query("real") String real, @Query("subjectid") String subjectid);
    /**⑧模拟考场【密押】*/
    @FormUrlEncoded
    @POST("exam/mockExamList")
    Observable<BaseBean<SecretGuessBean>> mockExamList(@Field("mock") int mock,
                                                     @Field("real") int real,
                                                     @Field("lock") int lock, @Query("subjectid") String subjectid);
    /**⑧模拟考场【仿真】*/
    @POST("exam/mockExamList")
    Observable<BaseBean<ImitateShareBean>> getImitatePapers(@Query("mock") String mock, @Query("subjectid") String subjectid);

    /**⑧模拟考场【仿真】统一提交答案*/
    @POST("exam/mockExamSubmit")
    Observable<BaseBean<List<Object>>> subMineAnswerTogether(@Query("type") String type, @Body RequestBody requestBody);

    /**②演练 5. 查看试卷所有问题(查看试卷)考点演练页面 练习历史】*/
    @POST("exam/examReportList")
    Observable<BaseBean<List<TestReportBean>>> getTestReports(@Query("paperid") String paperid);


    /**
     * ⑧模拟考场【仿真】 二次考试列表 和 ⑧模拟考场【真题】 二次考试列表
     *
     * @param paperid
     * @return
     */
    @POST("exam/secondExamList")
    Observable<BaseBean<List<Imitate2Bean>>> getImitate2Data(@Query("paperid") String paperid);

    /**
     * ⑧模拟考场【仿真】试卷重做
     *
     * @param paperid
     * @return
     */
    @POST("resetPaper")
    Observable<BaseBean<List<Object>>> resetTest(@Query("paperid") String paperid);


    /**
     * 首页获取高频错题
     *
     * @param type
     * @param subjectid
     * @param xuekeid
     * @return
     */
    @GET("errorChapterList")
    Observable<BaseBean<List<ErrorChapterBean>>> getErrorChapters(
            @Query("type") int type, @Query("subjectid") String subjectid, @Query("xuekeid") String xuekeid);

    /**
     * 高频错题 列表
     * 接口：errorSectionList
     *
     * @param chapterid
     * @param type
     * @return
     */
    @GET("errorSectionList")
    Observable<BaseBean<List<ErrorSectionListBean>>> errorSectionList(@Query("chapterid") String chapterid,
                                                                      @Query("type") int type);

    /**
     * 高频错题标题获取
     */
    @POST("partXuekeList")
    Observable<BaseBean<List<SubjectBean>>> getReErrorSubjects(@Query("subjectid") String subjectid,
                                                      @Query("type") String type);

    /**
     * 高频错题 一级目录
     */
    @GET("errorChapterList")
    Observable<BaseBean<List<CollectChapterBean>>> getCollectChapters(
            @Query("subjectid") int subjectid,
            @Query("xuekeid") int xuekei,
            @Query("type") int type);

    /**
     * 高频错题 二级
     */
    @GET("sectionlist/{id}")
    Observable<BaseBean<List<PartBean>>> getPartList(@Path("id") String id);

    /**
     * 高频错题 三级
     */
    @GET("errorSectionList")
    Observable<BaseBean<List<ReErrorPartBean>>> getReErrorPartList(@Query("chapterid") String chapterid,
                                                                  @Query("type") String type);



    /**测试环境 域名获取*/
    @POST("http://yl-test.exam-app.example/mapi_v2/School/getDomainName")
    Observable<BaseBean<DomainBean>> getDomainName();


    /**
     * 网校获取
     */
    @GET("learnindex")
    Observable<BaseBean<List<SchoolBannerBean>>> getLearnindexData(@Query("categoryid") String categoryid);

    /**
     * Parameterless GET that returns the same list type as getLearnindexData, so both replies can
     * go through the same SchoolBannerBean handling. On the wire the two differ only by path and
     * by the absent categoryid query.
     */
    @GET("broadcast")
    Observable<BaseBean<List<SchoolBannerBean>>> getSchoolBannerData();

    /**
     * getLesson, getLiving and getReplay share the taskid query key and differ only in path and
     * payload type (LessonBean, LivingBean, ReplayBean). One task id can therefore be passed to
     * each of the three.
     */
    @GET("course/getlesson")
    Observable<BaseBean<LessonBean>> getLesson(@Query("taskid") String taskid);

    /**直播获取(近期直播 目前)*/
    @GET("course/getliving")
    Observable<BaseBean<LivingBean>> getLiving(@Query("taskid") String taskid);

    /**回放直播获取(近期回放 目前)*/
    @GET("course/getreplay")
    Observable<BaseBean<ReplayBean>> getReplay(@Query("taskid") String taskid);


    /**
     * 获取预览文件连接
     */
    @POST("week/ebook")
    Observable<BaseBean<List<String>>> getEbook(@Query("sectionid") String sectionid);

    /**
     * 微信和支付宝回调
     * 其中：orderType(充值：16；课程：17；商城：18),status(成功：1,失败：0)
     */
    @POST("user/wxAndaliCallBack")
    Observable<BaseBean<List<NullBean>>> getCallBack(@Query("orderNumber") String orderNumber,
                                                    @Query("orderType") String orderType,
                                                    @Query("status") String status,
                                                    @Query("payment") String payment);


    /** 登录模块 */
    /**
     * 1.接口：login   登录
     * 参数：phone   手机号码
     * password   	登录密码
     * device_unique	设备标识
     * subjectid	科目
     */
    @POST("login")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> passwordLogin(@Field("phone") String phone,
                                                  @Field("password") String psw,
                                                  @Field("device_unique") String uuid,
                                                  @Field("subjectid") String sub);


    /**
     * 2.接口：codeLogin（短信登录）
     * 参数：phone		手机号码
     * code   	短信验证码
     */
    @POST("codeLogin")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> codeLogin(@Field("phone") String phone,
                                              @Field("code") String code,
                                              @Field("registeredWay") String registeredWay,
                                              @Field("fromid") String fromid,
                                              @Field("type") String type,
                                              @Field("device_unique") String uuid,
                                              @Field("subjectid") String sub);

    /**
     * 5.注册接口
     * 接口：register
     * 参数：
     * phone  手机号
     * code    验证码
     * password   密码
     */
    @POST("register")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> register(@Field("phone") String phone,
                                            @Field("code") String smsCode,
                                            @Field("password") String password);

    /**
     * 6.修改密码接口
     * 接口：modifyPassword
     * 参数：
     * phone  手机号
     * code    验证码
     * password   密码
     */
    @POST("modifyPassword")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> modifyPassword(@Field("phone") String phone,
                                              @Field("code") String smsCode,
                                              @Field("password") String password);

    /**
     * Form-encoded login that sends only fromid and type, the same two field names codeLogin also
     * sends, and is parsed into LoginBean like passwordLogin and codeLogin. Unlike those two, it
     * sends no device_unique or subjectid field.
     */
    @POST("partyLogin")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> partyLogin(@Field("fromid") String fromid,
                                               @Field("type") String type);


    /**
     * 版本更新（接口：appupdate）
     */
    @POST("appupdate")
    Observable<BaseBean<VersionCodeBean>> appupdate(@Query("appfrom") String appfrom);


    /**
     * 题目答案统一提交
     *
     * @param visitorCode
     * @param paperid
     * @param requestBody
     * @return
     */
    @POST("machine/submitAnswer")
    Observable<BaseBean<List<Object>>> subAblityTestTogether(@Query("visitorCode") String visitorCode,
                                                             @Query("paperid") String paperid,
                                                             @Body RequestBody requestBody);

    /**
     * 获取章节题目以及上次做所答题目（获取章节收藏夹id）
     *
     * @return
     */
    @GET("chapterlist")
    Observable<BaseBean<ChapterBean>> getChapterList(
            @Query("subjectid") String subjectid,
            @Query("xuekeid") String xuekeid);

    /**
     * 考点演练
     *
     * @param id
     * @return
     */
    @POST("knowledgeList")
    Observable<BaseBean<List<SubjectBean>>> getSubjectList(@Query("subjectid") String id);

    /**
     * 获取题目列表
     *
     * @param id
     * @param type
     * @return 章节/高频错题
     */
    @POST("exam/getquestion")
    Observable<BaseBean<NewTestBean>> loadTestsBeans(@Query("testpaperid") String id,
                                                     @Query("type") String type);


    /**
     * 学科
     *
     * @return
     */
    @GET("categorysubject")
    Observable<BaseBean<List<ExaminationTypeBean>>> getExaminationTypeData();

    /**
     * 选择科目接口
     */
    @FormUrlEncoded
    @POST("partXuekeList")
    Observable<BaseBean<List<PartXuekeListBean>>> partXuekeList(@Field("subjectid") int subjectid,
             @Field("type") int type
    );

    /**
     * 测评列表 接口：testentry
     * 接口：recommendlist	今日推荐列表接口
     */
    @POST("testentry")
    Observable<BaseBean<List<TestentryBean>>> getTestenty(@Query("subjectid") String id);

    /**
     * The comment above getTestenty also names recommendlist, but this method is the one bound to
     * that path. Both send subjectid as a query value on a POST and send no form fields.
     * getTestenty expects a list of TestentryBean, while this call expects a single RecommendBean
     * object.
     */
    @POST("recommendlist")
    Observable<BaseBean<RecommendBean>> getRecommend(@Query("subjectid") String id);

    /**
     * The int id is written as decimal text in the query, so 7 becomes id=7. Unlike the String
     * parameters elsewhere, a primitive int cannot be null, so the id key is always present in the
     * URL.
     */
    @POST("medicalBussiness")
    Observable<BaseBean<List<MedicalBean>>> getMedicalList(@Query("id") int id);

    /**
     * 修改个人信息
     */
    @POST("user/modifyPersonContent")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> modifyPersonContent(@Field("nickname") String nickname,
                                                       @Field("brithday") String birthday,
                                                       @Field("sex") String sex);

    /**
     * 上传头像
     */
    @POST("user/uploadHead")
    @Multipart
    Observable<BaseBean<UploadHeadImgBean>> uploadHeadImg(@Part MultipartBody.Part file);

    /**
     * 获取课程列表
     */
    @POST("courselist")
    Observable<BaseBean<List<CourseBean>>> getcourselist(@Query("categoryid") String categoryid,
                                                         @Query("course_type") String course_type,
                                                         @Query("page") String page,
                                                         @Query("is_free") String is_free,
                                                         @Query("app_from") String app_from
    );

    /**
     * 获取我的课程列表
     */
    @POST("mycourselist")
    @FormUrlEncoded
    Observable<BaseBean<List<CourseBean>>> myCourseList(@Field("course_type") String course_type,
                                                        @Field("is_free") String is_free,
                                                        @Field("page") int page);

    /**
     * 首页分享接口
     */
    @POST("index/bonus/share")
    Observable<BaseBean<BonusShareBean>> getShareRed();

    /**
     * 领取分享奖励
     */
    @POST("index/bonus/reward")
    Observable<BaseBean<ShareRedBean>> getreceiveReward(@Query("activeid") String activeid);

    /**
     * 课程详情
     */
    @POST("coursedetail")
    Observable<BaseBean<CourseInfoBean>> courseInfo(@Query("courseid") String courseId, @Query("type") String type);

    /**
     * 5 系统公告内容 消息
     *
     * @return
     */
    @GET("user/myMessageList")
    Observable<BaseBean<List<MessageListBean>>> messagList();

    /**
     * 6 系统公告内容
     *
     * @return
     */
    @GET("user/messageDetail")
    Observable<BaseBean<List<MessageBean>>> messageChildList();

    /**
     * 8 消息查看接口，用于获取是否有新的通知
     * 此接口用于首页左侧新消息提示
     *
     * @return
     */
    @GET("remindMessage")
    Observable<BaseBean<MessageRemindBean>> messageRemind();

    /**
     * 7 消息推送设置接口
     * type说明: 0为系统公告通知(系统维护和招生快报)，1为每周提醒。1为开启，0为关闭
     * is_sys 是否接收系统公告。 1接收，0不接收
     * is_weekl每周提醒通知是否接收。 1接收，0不接收
     *
     * @return
     */
    @GET("user/messageSetting")
    Observable<BaseBean<MessageSettingBean>> messageSetting(@Query("is_sys") int type, @Query("is_weekl") int type1);

    /**
     * 充值页面获取金币数
     */
    @POST("user/myGoldSum")
    Observable<BaseBean<MyGoldSumBean>> getMyGoldSum();

    /**
     * 生成订单
     */
    @POST("user/generatingOrder")
    Observable<BaseBean<GeneratingBean>> getGenerating(@Query("type") String type, @Query("goodsid") String goodsid,
                                                       @Query("title") String title, @Query("realSum") String realSum, @Query("totalPrice") String totalPrice,
                                                       @Query("isGift") boolean isGift, @Query("coupon") String coupon,
                                                       @Query("reduceSum") String reduceSum, @Query("address_id") String address_id);

    // 确认订单
    @POST("user/confirmOrder")
    Observable<BaseBean<ConfirmOrderBean>> getConfirmOrder(@Query("type") String type, @Query("goodsid") String goodsid);

    /**
     * 重置手机号
     *
     * @param phone
     * @param newphone
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("user/changePhone")
    Observable<BaseBean<DataBean>> changePhone(@Field("phone") String phone,
                                               @Field("newphone") String newphone,
                                               @Field("code") String code);

    /**
     * 章节分享回调
     */
    @POST("callbackchapter")
    Observable<BaseBean<ShareBean>> afterShare(@Query("taskid") String id);

    /**
     * 试卷分享回调
     */
    @POST("callbackpaper")
    Observable<BaseBean<ShareBean>> imitatePaperShare(@Query("taskid") String id);

    @FormUrlEncoded
    @POST("machine/learnCure")
    Observable<BaseBean<LearnCureBean>> learnCure(@Field("subjectid") String subjectid,
                                                  @Field("visitorCode") String visitorCode);

    /**
     * 评测中心获取测评结果 生成报告接口
     *
     * @return 生成报告
     */
    @POST("machine/learnDiagnose")
    @FormUrlEncoded
    Observable<BaseBean<LearnDiagnoseBean>> learnDiagnose(@Field("visitorCode") String visitorCode,
                                                          @Field("paperid") String paperid);

    /**
     * 我的二维码
     *
     * @return
     */
    @GET("user/twoBarCodes")
    Observable<BaseBean<MyTwoCodeBean>> twoBarCodes();

    /**
     * 获取自己的地址列表
     *
     * @return
     */
    @GET("user/addressList")
    Observable<BaseBean<List<AddressBean>>> getAddressLise();

    /**
     * 添加地址
     *
     * @return
     */
    @POST("user/addAddress")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> addAddress(@Field("name") String name, @Field("address") String address,
                                              @Field("detail_address") String detail_address,
                                              @Field("telephone") String telephone,
                                              @Field("is_default") int is_default);

    /**
     * 编辑地址
     *
     * @param address_id
     * @return
     */
    @POST("user/updateAddress")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> compileAddress(@Field("address_id") int address_id, @Field("name") String name, @Field("address") String address,
                                                  @Field("detail_address") String detail_address,
                                                  @Field("telephone") String telephone,
                                                  @Field("is_default") int is_default);

    /**
     * 删除地址
     *
     * @param address_id
     * @return
     */
    @POST("user/deleteAddress")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> delAddress(@Field("address_id") int address_id);
    /**个人中心界面充值金币功能*/
    @POST("user/submitPay")
    Observable<BaseBean<SubmitPayBean>> getsubmitpay(@Query("type") String type, @Query("orderid") String orderid);

    /**充值金币  提交充值金币请求*/
    @FormUrlEncoded
    @POST("user/rechageCoin")
    Observable<BaseBean<RechageCoinBean>> rechageCoin(@Field("payment") String payment, @Field("coin") String coin,
                                                      @Field("money") int money, @Field("model") String model);

    /**充值金币  金币记录数*/
    @FormUrlEncoded
    @POST("user/coinRecord")
    Observable<BaseBean<GoldCoinRecordBean>> coinRecord(@Field("allType") int allType,
                                                        @Field("recharge") int recharge,
                                                        @Field("giveCoin") int giveCoin,
                                                        @Field("consume") int consume,
                                                        @Field("page") int page);

    /**优惠券*/
    @GET("user/couponList")
    Observable<BaseBean<List<CouponBean>>> couponList(@Query("type") String type);

    /**接口：changePassword
     * 用于个人信息中心用户修改自己密码
     * 参数：phone   用户手机号
     *  originPassword      原有密码
     *  newPassword     用户刚设置的新密码
     *  c_password  和newPassword保持一致即可
     */
    @FormUrlEncoded
    @POST("user/changePassword")
    Observable<BaseBean<DataBean>> changePassword(@Field("phone") String phone, @Field("originPassword") String originPassword,
                                                  @Field("newPassword") String newPassword, @Field("c_password") String c_password);

    /***
     * 接口：reportdevice
     * 参数：device_unique
     * agent：手机型号
     * device_alias：设备别名
     */
    @POST("user/reportdevice")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> reportdevice(@Field("device_unique") String device_unique,
                                                @Field("agent") String agent,
                                                @Field("device_alias") String device_alias);
    /**
     * 订单列表
     * 接口：orderList
     * 参数：type   all：全部，unpaid：待付款，payed：待收货（已支付）
     * page(订单分页)
     */
    @POST("user/orderList")
    @FormUrlEncoded
    Observable<BaseBean<List<OrderFormBean>>> orderList(@Field("type") String type,
                                                        @Field("page") int page);
    /**
     * 订单详情
     * 订单详情接口：orderDetail
     * 参数：orderid: 订单id
     */
    @POST("user/orderDetail")
    @FormUrlEncoded
    Observable<BaseBean<OrderFormDetailsBean>> orderDetail(@Field("orderid") int orderid);

    /**
     * 订单详情的订单删除，取消，收货接口
     * 接口：handleOrders
     * 参数：cancelOrder    ：1取消订单
     * delOrder           ：1删除订单
     * confirmOrder ：1确认收货
     * orderid              ：订单id
     */
    @POST("user/handleOrders")
    @FormUrlEncoded
    Observable<BaseBean<DataBean>> handleOrders(@Field("cancelOrder") int cancelOrder,
                                                @Field("delOrder") int delOrder,
                                                @Field("confirmOrder") int confirmOrder,
                                                @Field("orderid") int orderid);

    /**周报详情*/
    @POST("week/weekReportDetail")
    Observable<BaseBean<WeeklyNewBean>> weeklyNewData(@Query("id") String id);

    /**周报列表*/
    @GET("week/weekreportLists")
    Observable<BaseBean<List<WeekreportBean>>> weekreportList();
}
