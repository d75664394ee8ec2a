package com.ralvitec.chatwithai.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Tập hợp các [TextStyle] cho toàn bộ app.
 * Chỉ cần khai báo ở đây, sau đó dùng qua [LocalAppTextStyles] hoặc trực tiếp giá trị.
 */
data class AppTextStyles(
    val chatTextStyle: TextStyle = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    ),
    val mediumTextStyle: TextStyle = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Medium,
        fontSize = 14.sp
    ),

    val semiBoldTextStyle: TextStyle = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.SemiBold,
        fontSize = 14.sp
    ),

    val regularTextStyle: TextStyle = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Normal,
        fontSize = 14.sp
    ),

    val boldTextStyle: TextStyle = TextStyle(
        fontFamily = appFontFamily,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp
    ),
)
