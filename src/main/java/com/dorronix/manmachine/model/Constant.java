package com.dorronix.manmachine.model;

/**
 * Keys and flag values shared across screens. Interface fields are implicitly public static final
 * constants, so their values are inlined into callers and changing one means rebuilding every
 * user. Flags such as "1", "2" and "3" are strings, so compare them with equals.
 */
public interface Constant {
    //HOST
    String SERVER_ROOT_IP = "http://api.example/";
    //是否收藏
    int IS_FAVORITE = 1;
    //模拟测试是否锁定
    String IMITATE_LOCK = "1";
    //精选章节是否锁定
    String CHAPTER_LOCK = "2";
    //所有未答题
    String UN_ANSWERED = "3";
    //从哪里过来
    String COME_FORM = "come_from";
    //测试名称
    String TEST_NAME = "test_name";
    //章节部分或模考部分的名称
    String PAPER_NAME = "paper_name";
    //测试需要传递的type
    String TEST_TYPE = "test_type";
    //测试类型：模考测试
    String SIMULATION = "simulation";
    //测试类型：正式测试
    String REAL_TEST = "real";
    //测试类型：精选测试
    String CHAPTER = "chapter";
    //测试类型：已做题错试
    String ERROR = "error";
    //测试类型：已做题我的收藏
    String FAVORITE = "favorite";
    //测试类型：重做错题
    String RE_ERROR = "re_error";
    //测试类型：重做未答
    String RE_DO_UN_DO = "re_do_un_do";
    //测试类型：秘卷
    String SECRET = "secret";
    //测试类型：智能测试
    String SECRET_TEST = "secret";
    //测试类型：材料案例分析题
    String MATERIAL_ANSWER = "jk";
    //一个字段表示精选章节章节的id
    String CHAPTER_ID = "chapter_id";
    //一个字段表示精选章节paperid
    String TEST_PAPERID = "test_paperid";
    //一个字段表示精选章节列表
    String EXAMS = "exams";
    //一个字段表示桢图片的地址
    String IMAGE_URL = "imge_url";
    //精选是否答对
    String CORRECT = "1";
    /**
     * Pairs with CORRECT. IMITATE_LOCK, CORRECT and UN_NEED_BUY all hold "1", so only the key a
     * value is read under tells them apart.
     */
    String WRONG = "2";
    //精选是否作答
    String UNANSWERED_COUNT = "unanswered_count";
    /**
     * Counterpart key to UNANSWERED_COUNT. It names the key a count is passed under, not a flag
     * value.
     */
    String ANSWERED_COUNT = "answered_count";

    //测试界面传递进来的list
    String TEST_BEANS = "test_beans";

    //当前做到第几题的index
    String CURRENT_INDEX = "current_index";

    //答题卡初始化界面当前题目的顺序
    String ANSWERING_INDEX = "answering_index";

    //选择题 判断题
    //表示是选择题
    String SECTION = "section";

    //表示最后的总的report
    String REPORT = "report";

    //实现返回键回到测试界面，然后继续跳转到下一道界面
    String SHOW_REDO = "show_redo";

    //实现返回键回到章节列表界面
    String UNDO_TEST = "undo_test";

    //答题时间
    String USE_TIME = "use_time";

    //用于从精选章节界面传递到从新做题界面
    String NEW_TEST_BEAN = "new_test_bean";

    //传递paperId
    String PAPER_ID = "paper_id";

    //正确率
    String DONE_NUM = "done_num";

    //精选章节
    String CHAPTER_BEAN = "chapter_bean";
    //精选章节章节的名字
    String CHAPTER_NAME = "chapter_name";

    //授权非授权
    String UN_NEED_BUY = "1";
    //顺序
    String CHAPTER_ORDER = "chapter_order";
    //大题里测试用的test_progress
    String TEST_PROGRESS = "test_progress";
    //表示是错题练习
    String WRONG_PRACTICE = "wrong_practice";
    //我的收藏
    String MINE_COLLECTION = "mine_collection";
    //模拟测试
    String MOCK_TEST = "mock";
    //传递pagerPosition
    String PAGER_POSITION = "pager_position";
    //传递真实试卷
    String PAPER = "paper";
    //总的做题时间
    String TOTLE_TIME = "total_time";
    //错题类型
    String FROM = "from";

}
