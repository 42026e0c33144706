package com.dorronix.manmachine.ui.answer;

//用户退出考试事件
public class QuitTestEvent {
}
