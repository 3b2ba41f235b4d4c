package com.belsatec.user.model;

import java.io.Serializable;

// oil/listCard
public class OilCardListModel implements Serializable {
}
