# azan: the azan screen (azans): which prayer it is, today's date, sound off.
imageview1|ImageView|||
actionbar|Panel|||color=#FF00796B
back|Button|||tag=back|text=بازگشت
titleact|Label|||text=اذان|textsize=16|textcolor=#FF263238|gravity=right+center_vertical
stng|Label|||
date|Label|||textsize=16|textcolor=#FF263238|gravity=center
imageview2|ImageView|||
lbltextazan|Label|||textsize=28|textcolor=#FF00796B|gravity=center
pnloghat|Panel|||
scrollview1|ScrollView|pnloghat||
imageview3|ImageView|||
soundoff|Label|||text=قطع صدا|textcolor=#FF00796B|gravity=center
