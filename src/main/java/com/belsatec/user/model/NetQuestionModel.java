package com.belsatec.user.model;

import java.io.Serializable;

// home/getQuestion（暂无调用）
public class NetQuestionModel implements Serializable {
}
