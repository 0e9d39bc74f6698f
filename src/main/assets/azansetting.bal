# azansetting: the azan settings (azanstinng): city, prayers, muezzin voice and volume, notification bar,
# help when the azan does not play (battery, Xiaomi) and the Quran settings (setti).
actionbar|Panel|||color=#FF00796B
back|Label|actionbar||tag=back|text=بازگشت|textsize=12|textcolor=#FFFFFFFF|gravity=center
titlelbl|Label|actionbar||text=تنظیمات اذان|textsize=16|textcolor=#FFFFFFFF|gravity=right+center_vertical
btn_setting_uran|Label|actionbar||tag=btn_setting_uran|text=تنظیمات قرآن|textsize=12|color=#FF004D40|textcolor=#FFFFFFFF|gravity=center
pnlazan|Panel|||color=#FFFFFFFF
titlepazan|Label|pnlazan||text=اذان‌های فعال|textcolor=#FF263238|gravity=right
accheckbox1|CheckBox|pnlazan||text=صبح
accheckbox2|CheckBox|pnlazan||text=ظهر
accheckbox3|CheckBox|pnlazan||text=مغرب
accheckbox4_asr|CheckBox|pnlazan||text=عصر
accheckbox5_esha|CheckBox|pnlazan||text=عشاء
pnlazango|Panel|||color=#FFFFFFFF
titleazango|Label|pnlazango||text=اذان‌گو|textcolor=#FF263238|gravity=right
spinnerazan|Spinner|pnlazango||
play|Label|pnlazango||text=|textsize=24|textcolor=#FF00796B|gravity=center|typeface=materialdesignicons.ttf
sbvolumeazan|SeekBar|pnlazango||height=30
pnlstng|Panel|||color=#FFFFFFFF
shahrestan|Label|pnlstng||textcolor=#FF263238|gravity=right+center_vertical
line|Panel|pnlstng||color=#FFB0BEC5
nicespinner1|Spinner|pnlstng||
nicespinner2|Spinner|pnlstng||
nicespinner3|Spinner|pnlstng||
button1|Label|pnlstng||tag=button1|text=ثبت تنظیمات|color=#FF00796B|textcolor=#FFFFFFFF|gravity=center
unactivenotibar|Button|||text=غیرفعالسازی نوار اعلان بالای گوشی
problamazan|Label|||tag=problamazan|text=بهینه‌سازی باتری|color=#FFE0F2F1|textcolor=#FF00796B|gravity=center
xiamiproblem|Label|||tag=xiamiproblem|text=دسترسی شیائومی|color=#FFE0F2F1|textcolor=#FF00796B|gravity=center
pnlnoazan|Panel|||color=#FFFFFFFF
lblnoazan|Label|pnlnoazan||tag=lblnoazan|text=اذان پخش نمی‌شود؟|textcolor=#FF00796B|gravity=center
pnlgps|Panel|||color=#FFFFFFFF
lblgps|Label|pnlgps||text=موقعیت|textcolor=#FF00796B|gravity=center
